package app.cache.cleaner

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.cache.action.CacheTask
import app.cache.size.DocumentTreeLoader
import app.cache.size.PackageSizeTask
import app.cache.size.SizeScanner
import app.junk.scan.JunkUtils
import app.model2.ListItem
import app.sync.repo.EntryRepository
import app.cache.util.FileUtils2
import app.di.AppComponentHolder
import app.strings.StringDecoder
import app.util.Consumer

/**
 * A cache cleaner that calculates sizes for the user-installed packages other than this app.
 * This class extends [CacheTask] to provide functionality for scanning and cleaning
 * cache across those packages on the device.
 *
 * @see CacheTask Base class for cache operations
 */
class PackageCacheCleaner : CacheTask() {
    var manager: SizeScanner? = null

    companion object {
        init {
            // Runs the string decoder once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }

    /**
     * Executes the package size scanning operation for the user-installed packages.
     * Iterates through the non-system packages other than this app and calculates their cache sizes.
     *
     * @param consumer Consumer to receive the scanned data as [ListItem] objects
     * @return true if scan was started, false if no matching entries were found
     */
    override fun execute(consumer: Consumer<ListItem>): Boolean {
        val context = AppComponentHolder.baseAppComponent.getContext()
        val pm = context.packageManager
        val installedPackages = pm.getInstalledPackages(0)
        val userInstalledPkgs = installedPackages.filter { packageInfo ->
            if (packageInfo == null) return@filter false
            val applicationInfo = packageInfo.applicationInfo
            applicationInfo != null && packageInfo.packageName != context.packageName
                    && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
        }
        val targetPackageNames = ArrayList<String>(userInstalledPkgs.size)
        val iterator: Iterator<PackageInfo> = userInstalledPkgs.iterator()
        while (iterator.hasNext()) {
            targetPackageNames.add(iterator.next().packageName)
        }
        val matchedObbFiles = EntryRepository.getInstance().parseEntries(targetPackageNames)
        if (matchedObbFiles.isNullOrEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 83))
            return false
        }
        val groupPackage = JunkUtils.groupByPackage(targetPackageNames, matchedObbFiles)
        manager = if (Build.VERSION.SDK_INT >= 30) {
            DocumentTreeLoader()
        } else {
            PackageSizeTask()
        }
        manager!!.scan(groupPackage, listener = consumer)
        return true
    }

    /**
     * Deletes the file of every entry in the provided [ListItem].
     *
     * @param item The ListItem containing package cache information
     * @return true if cache clearing was successful, false otherwise
     */
    override fun clearCache(item: ListItem): Boolean {
        return try {
            item.items?.forEach { cacheItem ->
                FileUtils2.delete(cacheItem.label)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
