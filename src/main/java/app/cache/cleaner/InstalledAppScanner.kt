package app.cache.cleaner

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.cache.action.CacheTask
import app.cache.size.DocumentTreeLoader
import app.cache.size.PackageSizeTask
import app.cache.size.SizeScanner
import app.cache.util.FileUtils2
import app.core.base.AppComponentHolder
import app.junk.scan.JunkUtils
import app.model2.ListItem
import app.sync.repo.EntryRepository
import app.text.codec.StringCipher
import common.task.callback.Consumer
import util.strings.StringDecoder

/**
 * Finds user-installed apps other than this one, looks up cache entries for their package names,
 * and passes the grouped result to a size scanner that reports items to the consumer.
 */
class InstalledAppScanner : CacheTask(){

    /**
     * Assigned on each execute call, so reading it before the first execute throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sizeScanner: SizeScanner

    override fun execute(consumer: Consumer<ListItem>): Boolean {

        val contextHolder =  AppComponentHolder.baseAppComponent.context()
        val packageInfoList = ArrayList<PackageInfo>()

        val pm = contextHolder.packageManager
        val installedPackages = pm.getInstalledPackages(0)

        // Keeps only packages that have ApplicationInfo, are not this app, and lack FLAG_SYSTEM;
        // for example, flags 0x81 include FLAG_SYSTEM (0x1), so that package is skipped.
        for (pkg in installedPackages){
            if (pkg != null){
                val appInfo = pkg.applicationInfo

                if (appInfo != null
                    && pkg.packageName != contextHolder.packageName
                    && 0 == appInfo.flags and ApplicationInfo.FLAG_SYSTEM){
                    packageInfoList.add(pkg)
                }
            }
        }

        Log.i(StringDecoder.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 33) + packageInfoList.size)
        val nameList = packageInfoList.map { info -> info.packageName }

        val list = EntryRepository.getInstance().parseEntries(nameList)
        Log.i(StringCipher.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 3) + (if (list != null) list.size else null))

        // When the repository yields null or an empty list, no scan runs and false is returned.
        if (list.isNullOrEmpty()){
            Log.e(StringCipher.decode(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 106))
            return false
        }

        val compilesByPG = JunkUtils.groupByPackage(nameList, list)

        // Android 11 (API 30, R) and later use DocumentTreeLoader; older versions use
        // PackageSizeTask.
        sizeScanner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            DocumentTreeLoader()
        else PackageSizeTask()
        sizeScanner.scan(compilesByPG, listener = consumer)

        return true
    }

    /**
     * Deletes the path held in each child item's label. A null items list returns true without
     * deleting anything, while any exception ends the loop and returns false, and files already
     * deleted stay deleted.
     */
    override fun clearCache(item: ListItem): Boolean {
        return try {
            item.items?.forEach {
                FileUtils2.delete(it.label)
            }
            return true
        } catch (e: Exception) {
            false
        }
    }

    private companion object {

        // Runs the string decoder once when the class is loaded
        init {
            StringCipher.decode(byteArrayOf(), 235)
        }
    }

}
