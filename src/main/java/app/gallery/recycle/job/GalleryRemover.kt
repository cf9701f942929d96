/*
 * Moves a media file into a recycle folder owned by the app. It picks a bin directory: an
 * external-storage folder when the storage state matches an expected value and a permission check
 * passes, otherwise the app cache dir, otherwise a path built from the package name. It copies the
 * file there, then deletes the original through the MediaStore content resolver. A successful
 * delete writes a recycled record holding the bin path and tells the listener. On Android Q or
 * later with an Activity context, a RecoverableSecurityException instead opens the system consent
 * prompt and reports REJECT_BY_PERMISSION.
 */
package app.gallery.recycle.job

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.ads.sdk.log.util.AdLogger
import app.codec.builder.core.StringBuilderDecoder
import app.codec.text.core.impl.TextDecoder
import app.context.AppContexts
import app.data.item.Item
import app.data.parcel.ContentRecord
import app.gallery.ui.query.MediaStoreHelper
import app.gallery.ui.query.VideoMediaStore
import app.task.Task
import app.gallery.repository.RecycledRepository
import com.vellafen.gallery.bean.GalleryConstants
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import strings.codec.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * 通过File API 进行直接文件移除，
 * 以及通过uri 通过系统底层API来进行移除，
 */
class GalleryRemover(
    val item: Task.Payload,
    val context: Context,
    val listener: ((GalleryConstants.RemoveStatus) -> Unit)?,
) : Task {
    /**
     * Returns true on every path, including skipped and failed ones, so outcomes reach the caller
     * only through listener.
     */
    override fun run(): Boolean {
        Log.d(TextDecoder.decode(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 129))
        val content = item.value
        // Payloads that are not a ContentRecord are dropped without any listener call.
        content as? ContentRecord ?: return true
        //未知的文件路径，抛弃任务
        val url = content.artist
        // artist is used as the source file path; a null path ends the task.
        url ?: return true
        var cacheDir: File? = null
        val appContext = AppContexts.getApplicationContext()
        // 检查SD卡是否存在且是否可读写
        // 存在的情况下
        val state = try {
            // The empty fallback cannot equal the expected state, so the external bin is skipped.
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        }
        // Both checks must pass for the external bin; otherwise cacheDir stays null and the
        // fallbacks below apply.
        if (StringDecoder.decode(byteArrayOf(), 78) == state && appContext.checkCallingOrSelfPermission(TextDecoder.decode(byteArrayOf(), 139)) == PackageManager.PERMISSION_GRANTED) {
            // The labelled block lets any directory failure yield null from the block instead of
            // returning from run, so the cache-dir fallback still runs.
            cacheDir = run externalDir@{
                val dir = File(
                    File(
                        Environment.getExternalStorageDirectory(),
                        StringDecoder.decode(byteArrayOf(), 207)
                    ),
                    TextDecoder.decode(byteArrayOf(), 157)
                )
                val packageDir = File(File(dir, appContext.packageName), StringDecoder.decode(byteArrayOf(), 95))
                if (!packageDir.exists()) {
                    if (!packageDir.mkdirs()) {
                        Log.d(StringDecoder.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 15))
                        return@externalDir null
                    }
                    // The marker file is only attempted when the package dir is first created; its
                    // failure is logged but the directory is still used.
                    try {
                        File(packageDir, TextDecoder.decode(byteArrayOf(), 154)).createNewFile()
                    } catch (e: IOException) {
                        Log.d(StringDecoder.decode(byteArrayOf(), 23), TextDecoder.decode(byteArrayOf(), 234))
                    }
                }
                // 创建存储子目录
                val file = File(packageDir, StringDecoder.decode(byteArrayOf(), 191))
                // An existing directory is reused; null comes only when it is missing and cannot
                // be created.
                if (!file.exists() && !file.mkdirs()) {
                    Log.d(TextDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 174))
                    return@externalDir null
                }
                file
            }
        }
        // 再检查缓存目录
        if (cacheDir == null) {
            cacheDir = appContext.getCacheDir()
        }
        // 还是没有，根据包名制定缓存目录
        if (cacheDir == null) {
            // Last resort when getCacheDir returned null: a decoded prefix plus packageName.
            val cacheDirPath = StringBuilderDecoder.decode(
                byteArrayOf(),
                107,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 134)).append(appContext.packageName)
            )
            Log.d(
                TextDecoder.decode(byteArrayOf(), 35),
                String.format(StringDecoder.decode(byteArrayOf(), 247), cacheDirPath)
            )
            cacheDir = File(cacheDirPath)
        }
        // absolutePath has no trailing separator, so any separator before the file name must come
        // from the decoded suffix. Example: url "/sdcard/DCIM/a.jpg" gives max(12, -1) + 1 = 13,
        // so the name is "a.jpg". If the bin already holds a.jpg and trackId is 42, the name
        // becomes "42a.jpg".
        val rubbishPath: String = cacheDir.absolutePath + TextDecoder.decode(byteArrayOf(), 100)
        // The bin keeps the file's name; a name the bin holds already gets the record's id in front
        val restoredFilePath: String = rubbishPath + url.substring(
            Math.max(
                url.lastIndexOf('/'),
                url.lastIndexOf('\\')
            ) + 1
        ).let { name -> if (File(rubbishPath + name).exists()) "${content.trackId}$name" else name }
        Log.d(StringDecoder.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 85) + restoredFilePath)
        //拷贝文件到回收文件夹中
        var callback = false
        // Any exception while opening, reading or writing leaves callback false, and the original
        // is then not deleted.
        try {
            val copy = File(url)
            // Only a readable regular file is copied; a missing path or a directory gives false
            // with no listener call.
            callback = if ((copy.exists()) && (copy.isFile) && copy.canRead()) {
                val fis = FileInputStream(url)
                //新建文件流
                val fos = FileOutputStream(restoredFilePath)
                //允许设置缓冲区大小的字节数组
                val by = ByteArray(1024)
                var c = 0
                // also stores the read count in c before the -1 test, so the last partial chunk
                // writes only c bytes.
                while (fis.read(by).also { c = it } != -1) {
                    fos.write(by, 0, c)
                }
                fis.close()
                fos.flush()
                fos.close()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.d(StringDecoder.decode(byteArrayOf(), 6), TextDecoder.decode(byteArrayOf(), 161) + e.message)
            callback = false
        }
        Log.d(TextDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 170) + callback)
        //拷贝成功则删除原文件,并同步回收列表显示
        if (callback) {
            // Maps a delete outcome to side effects. REMOVED stores the bin entry before
            // notifying; ERROR notifies, then deletes the source path directly.
            val disposeResult: (RemoveStatus) -> Unit = { status ->
                when (status) {
                    RemoveStatus.REMOVED -> {
                        //写入回收记录
                        when {
                            // The source tag follows the prefix flags, checked in this order; it
                            // is null when neither flag is set.
                            content.hasUrlPrefix -> StringDecoder.decode(byteArrayOf(), 99)
                            content.hasAltUrlPrefix -> TextDecoder.decode(byteArrayOf(), 159)
                            else -> null
                        }.let { source ->
                            if (GalleryDataBase.name.isEmpty()) return@let
                            // When GalleryDataBase.name is empty no record is written, but the
                            // listener still hears REMOVED. The Item holds trackId, the bin path,
                            // position, source and the current time.
                            GalleryDataBase.getDatabase().getGalleryDao().let { galleryDao ->
                                RecycledRepository(galleryDao).insert(Item(
                                    content.trackId!!,
                                    restoredFilePath,
                                    content.position,
                                    source,
                                    System.currentTimeMillis()
                                ))
                            }
                        }
                        listener?.invoke(status)

                    }
                    RemoveStatus.ERROR -> {
                        listener?.invoke(status)
                        // The result of file.delete is not checked; only a thrown exception is
                        // logged.
                        content.artist?.also {
                            val file = File(it)
                            if (file.isFile) {
                                try {
                                    file.delete()
                                } catch (e: Exception) {
                                    AdLogger.log("FileUtils deleteFile failed,file=$it")
                                }
                            } else {
                                // deleteRecursively returns false if any part of the tree is left
                                // behind.
                                if (!file.deleteRecursively()) { // 如果目录未能完全删除，则表明删除失败
                                    AdLogger.log("FileUtils deleteFile-dir failed,file=$it")
                                }
                            }
                        }
                    }
                    RemoveStatus.REJECT_BY_PERMISSION -> listener?.invoke(status)
                }
            }
            when {
                //根据类型，移除uri指向的源文件
                content.hasUrlPrefix -> {
                    // An empty path skips the delete with no listener call, leaving the bin copy
                    // in place.
                    if (!content.artist.isNullOrEmpty()) {
                        val contentResolver = context.applicationContext.contentResolver
                        val imagesContentUri = MediaStoreHelper().getImagesUri()
                        // The image row is addressed by trackId appended to the images URI; the
                        // file path is not used for the delete.
                        val uri = ContentUris.withAppendedId(imagesContentUri, content.trackId!!)
                        try {
                            // The returned row count is not checked, so any call that does not
                            // throw counts as REMOVED.
                            contentResolver.delete(uri, null, null)
                            Log.d(StringDecoder.decode(byteArrayOf(), 133), TextDecoder.decode(byteArrayOf(), 127) + content.artist)
                        } catch (e: Exception) {
                            // The consent prompt is shown only on Q or later, for a
                            // RecoverableSecurityException, when the context is an Activity. It
                            // uses request code 100 and passes the path in the options Bundle.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException && context is Activity) {
                                val mArgs = Bundle()
                                mArgs.putString(StringDecoder.decode(byteArrayOf(), 186), content.artist)
                                val intentSender = e.getUserAction().getActionIntent().intentSender;
                                context.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, mArgs);
                                disposeResult(RemoveStatus.REJECT_BY_PERMISSION)
                            }
                            Log.d(TextDecoder.decode(byteArrayOf(), 72), TextDecoder.decode(byteArrayOf(), 205) + content.artist)
                            // Returns before REMOVED, so no record is written and the bin copy
                            // stays. Other exceptions, or a non-Activity context, return without
                            // notifying.
                            return true
                        }
                        disposeResult(RemoveStatus.REMOVED)
                    }
                }
                //移除本地文件
                else -> {
                    if (!content.artist.isNullOrEmpty()) {
                        // Records without the URL prefix are deleted through the video content URI
                        // by trackId.
                        val videoContentUri = VideoMediaStore().getContentUri()
                        val uri = ContentUris.withAppendedId(videoContentUri, content.trackId!!)
                        try {
                            context.contentResolver.delete(uri, null, null)
                            Log.d(TextDecoder.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 139) + content.artist)
                        } catch (e: Exception) {
                            // Same consent flow as for images, but without a Bundle.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                                if (context is Activity) {
                                    val intentSender = e.getUserAction().getActionIntent().intentSender;
                                    context.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null);
                                    disposeResult(RemoveStatus.REJECT_BY_PERMISSION)
                                }
                            }
                            Log.d(TextDecoder.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 135) + content.artist)
                            // Exits without a REMOVED record; the bin copy remains.
                            return true
                        }
                        disposeResult(RemoveStatus.REMOVED)
                    }
                }
            }
        }
        // Also reached when the copy failed, in which case the listener is never called.
        return true
    }
}
