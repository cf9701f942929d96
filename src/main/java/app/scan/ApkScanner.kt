/*
 * Finds files with a given name suffix under external storage and turns each into an AppInfo
 * record. findApps chooses the storage root and gathers matches through the recursive collectFiles
 * with an ExtensionFilter. It then reads each file's label, icon and package name through the
 * system package manager, along with its size and modification time. ExtensionFilter lets
 * directories through so that the recursion can descend into them.
 */
package app.scan

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Environment
import app.cache.dao.AppInfo
import app.process.util.LogHelper
import java.io.File
import java.io.FileFilter
import app.common.framework.base.component.holder.AppComponentHolder
import app.common.framework.base.util.apk.ApkHelper
import app.common.framework.base.util.apk.FileUtils
import app.lottie.codec.Base64Decoder
import strings.decoder.StringDecoder

object ApkScanner {

  init {
    Base64Decoder.decodeBase64(byteArrayOf(), 84)
  }

  /**
   * The walk is depth-first: a plain file is appended, and a directory is listed through the
   * filter with each child recursed into. A missing path, or a directory whose listFiles returns
   * null, adds nothing.
   */
  fun collectFiles(out: MutableList<File>, dir: File?, filter: FileFilter) {
    if (dir == null || !dir.exists()) return
    if (dir.isFile) {
      out.add(dir)
      return
    }
    val files = dir.listFiles(filter) ?: return
    for (child in files) {
      collectFiles(out, child, filter)
    }
  }

  fun findApps(): MutableList<AppInfo> {
    val results: MutableList<File> = arrayListOf()
    var root = ""
    // The root is replaced with the external storage path only while the storage state is
    // MEDIA_MOUNTED.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
      root = Environment.getExternalStorageDirectory().absolutePath
    }

    collectFiles(results, File(root), ExtensionFilter(StringDecoder.decodeBytes(byteArrayOf(), 60)))

    // The list is sized to the number of matched files, because exactly one AppInfo is added per
    // file.
    val out: MutableList<AppInfo> = ArrayList(results.size)
    for (file in results) {
      LogHelper.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 18),
        Base64Decoder.decodeBase64(byteArrayOf(), 150) + file.path)

      // Each helper below calls ApkHelper.getApplicationInfo on its own, three times per file. A
      // null result gives an empty name or package name and a null icon.
      fun path(): String = file.path
      fun name(): String {
        val context: Context = AppComponentHolder.baseAppComponent.application
        val info = ApkHelper.getApplicationInfo(context, path()) ?: return ""
        val pm = context.packageManager
        return pm.getApplicationLabel(info).toString()
      }

      fun icon(): Drawable? {
        val context: Context = AppComponentHolder.baseAppComponent.application
        val info = ApkHelper.getApplicationInfo(context, path()) ?: return null
        return context.packageManager.getApplicationIcon(info)
      }

      fun packageName(): String {
        val application = AppComponentHolder.baseAppComponent.application
        val info: ApplicationInfo? = ApkHelper.getApplicationInfo(application, path())
        return info?.packageName ?: ""
      }


      out.add(
        AppInfo(
          name(),
          packageName(),
          path(),
          file.length(),
          icon(),
          file.lastModified(),
          FileUtils.formatSize(file.length())
        )
      )
    }

    return out
  }



  class ExtensionFilter constructor(val suffix: String) :
    FileFilter {

    override fun accept(pathname: File?): Boolean {
      if (null == pathname) return false
      // Accepting directories is what lets collectFiles recurse into them. Files match without
      // regard to case, so a suffix of .txt accepts NOTE.TXT.
      if (pathname.isDirectory) return true
      return pathname.name.endsWith(suffix, ignoreCase = true)
    }
  }


  fun delete(context: Context, uuid: String) {
    // 暂不做任何处理
  }

}
