/*
 * Measures, for each package key, the on-disk size of the paths its records resolve to under
 * external storage, and reports one ListItem per package through the listener. Sizes and entries
 * are built in the inner loop, then the icon is looked up from the package manager. Inherited
 * flags gate the run: a pending skip cancels it, and clearing modeActive stops it.
 */
package app.cache.size

import android.content.pm.PackageManager
import android.util.Log
import app.api.manager.AppComponentHolder
import app.data.lookup.scan.item.DetailRecord
import app.model2.MediaItem
import app.cache.util.FileUtils2
import app.data.lookup.ValueResolver
import app.lottie.codec.Base64Decoder
import app.model2.ListItem
import io.reactivex.rxjava3.functions.Consumer
import text.decoder.StringDecoder
import java.io.File
import java.util.ArrayList

class PackageSizeTask : AbstractDocumentLoader()
{
    override fun scan(bundleFiles: Map<String, List<DetailRecord>>, categoryType: Int, listener: Consumer<ListItem>)
    {
        // A pending skip request consumes this run
        if (skipCurrentMode.getAndSet(false)) return
        modeActive.set(true)
        val rootPath = FileUtils2.externalStoragePath
        if (rootPath.isEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 27), Base64Decoder.decodeBase64(byteArrayOf(), 176))
            return
        }
        for (entry in bundleFiles.entries) {
            val packageName = entry.key
            val items = entry.value
            // Checked once per package, so a stop takes effect before the next package, never
            // partway through one.
            if (!modeActive.get()) {
                return
            }
            val tags = ArrayList<MediaItem>()
            var total = 0L
            var category = ""
            for (item in items) {
                // Keeps the first non-null category among the records; a null leaves it empty so
                // later records can still fill it.
                if (category.isEmpty()) {
                    category = item.category ?: ""
                }
                val resolved = ValueResolver.resolveValue(item)
                if (resolved.isNullOrEmpty()) {
                    continue
                }
                val file = File(rootPath, resolved)
                if (!file.exists()) {
                    continue
                }
                val size = if (file.isDirectory) {
                    FileUtils2.getFolderSize(file)
                } else if (file.exists() && file.isFile) {
                    file.length()
                } else {
                    0L
                }
                // Zero-size paths are not reported; for example, files of 100 and 0 bytes give one
                // entry and a total of 100.
                if (size > 0) {
                    tags.add(buildItem(packageName, item, file.path, size, categoryType, null))
                    total += size
                }
            }
            val ctx = AppComponentHolder.baseAppComponent.context()
            val icon = try {
                ctx.packageManager.let { pm ->
                    pm.getPackageInfo(packageName, 0).applicationInfo.loadIcon(pm)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that is not installed is still reported, just without an icon.
                null
            }
            listener.accept(ListItem(null, category, packageName, icon, total, null, tags, categoryType))
        }
    }
}
