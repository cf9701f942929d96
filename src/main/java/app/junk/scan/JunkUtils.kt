/*
 * Groups scan records by their resolved name into an insertion-ordered map, in which each group
 * starts with a header record whose displayName comes from FileUtils2.getSubDirPath on the group
 * name. A record is left out when ValueResolver gives a folder equal to its group's folder,
 * ignoring case. Each package name in the list that no record produced then gets a group holding
 * only a header, whose category is the app label read from PackageManager. The result keeps record
 * groups first, in order of first appearance, followed by the packages that were added.
 */
package app.junk.scan

import android.content.pm.PackageManager
import app.base.di.AppComponentHolder
import app.cache.util.FileUtils2
import app.data.lookup.ValueResolver
import app.data.lookup.scan.item.DetailRecord
import app.lottie.codec.StringDecoder
import app.util.StringDecoder as ByteStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object JunkUtils {
    private val searching = AtomicBoolean(true)
    private val found = AtomicBoolean(false)
    private val caller: String = StringDecoder.decode(byteArrayOf(), 23)

    fun resolveName(record: DetailRecord): String {
        val name = record.name
        // A missing name, an empty name or one equal to the decoded constant all collapse into one
        // empty-named group in groupByPackage.
        val resolved = if (name.isNullOrEmpty() || name == StringDecoder.decode(byteArrayOf(), 14)) "" else name
        return resolved
    }

    /**
     * For records named a, a, b and packages b, c, the keys come out as a, b, c; group a holds its
     * header and both records unless the folder check drops them, and group c holds only its
     * header.
     */
    fun groupByPackage(packages: List<String>, record: List<DetailRecord>): Map<String, List<DetailRecord>> {
        val map1 = linkedMapOf<String, MutableList<DetailRecord>>()
        for (log in record) {
            val name = resolveName(log)
            var list = map1[name]
            if (list == null) {
                val groupName = resolveName(log)
                // The header copies its category from the first record seen under this name; later
                // records do not change it.
                list = mutableListOf<DetailRecord>(
                    DetailRecord(
                        code = 0,
                        name = groupName,
                        category = log.category,
                        priority = 1,
                        weight = 0,
                        source = StringDecoder.decode(byteArrayOf(), 212),
                        displayName = FileUtils2.getSubDirPath(groupName),
                        alias = "",
                        version = 1
                    )
                )
                map1[name] = list
            }
            val newGroupFolder = FileUtils2.getSubDirPath(resolveName(log))
            val existingParent = ValueResolver.resolveValue(log)
            // Records already located in the group's folder are not added again
            if (!(existingParent != null && existingParent.equals(newGroupFolder, ignoreCase = true))) {
                list.add(log)
            }
        }
        // Only names not already used as record groups are added, so a package that records
        // already produced keeps its record-based header.
        for (packageName in packages) {
            if (!map1.containsKey(packageName)) {
                val appContext = AppComponentHolder.baseAppComponent.appContext
                // A package that is not installed falls back to an empty label instead of failing
                // the grouping.
                val appName = try {
                    val info = appContext.packageManager.getPackageInfo(packageName, 0)
                    try {
                        info.applicationInfo.loadLabel(appContext.packageManager).toString()
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
                map1[packageName] = mutableListOf(
                    DetailRecord(
                        code = 0,
                        name = packageName,
                        category = appName,
                        priority = 1,
                        weight = 0,
                        source = ByteStringDecoder.decode(byteArrayOf(), 177),
                        displayName = FileUtils2.getSubDirPath(packageName),
                        alias = "",
                        version = 1
                    )
                )
            }
        }
        return map1
    }
}
