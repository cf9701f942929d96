package app.cache.cleaner

import android.os.Build
import android.util.Log
import app.cache.action.CacheTask
import app.cache.size.DocumentTreeLoader
import app.cache.size.PackageSizeTask
import app.cache.size.SizeScanner
import app.cache.util.FileUtils2
import app.junk.scan.JunkUtils
import app.model2.ListItem
import app.sync.repo.EntryRepository
import app.strings.StringDecoder
import app.text.TextDecoder
import app.util.Consumer

/**
 * A cache cleaner that calculates size for a specific package.
 * This class extends [CacheTask] to provide functionality for scanning and cleaning
 * cache for a specific package on the device.
 *
 * @property packageName The name of the package to target
 * @see CacheTask Base class for cache operations
 */
class SinglePackageCacheCleaner(
    var packageName: String,
    packageName2: String
) : CacheTask() {
    var manager: SizeScanner? = null

    companion object {
        init {
            // Runs the string decoder once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 252)
        }
    }

    /**
     * Executes the package size scanning operation for a single package.
     * Parses entries and calculates cache size for the specified package.
     * If no entries are found, an empty [ListItem] is passed to the consumer.
     *
     * @param consumer Consumer to receive the scanned data as [ListItem] objects
     * @return true if scan was started, false otherwise
     */
    override fun execute(consumer: Consumer<ListItem>): Boolean {
        if (packageName.isEmpty()) return false
        val targetPackageNames = mutableListOf(packageName)
        val matchedObbFiles = EntryRepository.getInstance().parseEntries(targetPackageNames)
        Log.i(StringDecoder.decode(byteArrayOf(), 111) + packageName, StringDecoder.decode(byteArrayOf(), 205) + matchedObbFiles?.size)
        if (matchedObbFiles.isNullOrEmpty()) {
            Log.e(TextDecoder.decode(byteArrayOf(), 240) + packageName, StringDecoder.decode(byteArrayOf(), 150))
            consumer.accept(
                ListItem(
                    title = "",
                    subtitle = "",
                    items = null,
                    duration = 0L,
                    action = null
                )
            )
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
