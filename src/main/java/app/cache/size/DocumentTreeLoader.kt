/*
 * Measures the sizes of folders inside a stored document tree and reports them grouped by package.
 * scan reads the tree URI, enters top-level folders whose ids match a target key, and lets
 * visitFolder descend toward each record's resolved path; at a matching folder, collectFileSizes
 * sums file lengths into a PersistedUri. Those entries are then matched back to each package's
 * records to build media items. One ListItem per package goes to the callback, in map order, until
 * modeActive is cleared.
 */
package app.cache.size

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.base.di.AppComponentHolder
import app.data.lookup.ValueResolver
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderDecoder
import app.model2.ListItem
import app.model2.MediaItem
import app.data.lookup.scan.item.DetailRecord
import app.uripermission.PersistedUri
import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

class DocumentTreeLoader : AbstractDocumentLoader() {

    override fun scan(
        targets: Map<String, List<DetailRecord>>,
        index: Int,
        callback: Consumer<ListItem>,
    ) {
        // A pending skip request is used up here, so only this call returns early and the next
        // call runs normally.
        if (skipCurrentMode.getAndSet(false)) return
        // The package loop below stops as soon as this flag is cleared.
        modeActive.set(true)
        val context = AppComponentHolder.baseAppComponent.context

        val prefs = context.getSharedPreferences(Base64Decoder.decodeBase64(byteArrayOf(), 228), Context.MODE_PRIVATE)
        val savedValue = prefs.getString(Base64Decoder.decodeBase64(byteArrayOf(), 55), "")
        // With no saved value, the scan ends before any callback is made.
        if (savedValue.isNullOrEmpty()) return

        val treeUriString = AppComponentHolder.baseAppComponent.context
            .getSharedPreferences(Base64Decoder.decodeBase64(byteArrayOf(), 67), Context.MODE_PRIVATE)
            .getString(StringDecoder.decodeBytes(byteArrayOf(), 159), "")
        val basePathUri = Uri.parse(treeUriString)

        val scannedEntries = mutableListOf<PersistedUri>()
        // Also returns without a callback if the stored string does not give a tree document.
        val baseUri = DocumentFile.fromTreeUri(context, basePathUri)?.uri ?: return

        // Collects the entries from visitFolder so they can be matched to records after the walk.
        val scanCallback = Consumer<PersistedUri> { scannedEntries.add(it) }
        val baseDoc = DocumentFile.fromTreeUri(context, baseUri)!!

        baseDoc.listFiles().forEach { child ->
            if (!child.isDirectory) return@forEach
            val childId = DocumentsContract.getDocumentId(child.uri)
            // Only directories whose id equals a decoded prefix, a slash and a target key are
            // entered.
            val matchedKey = targets.keys.firstOrNull { key ->
                childId == StringDecoder.decodeBytes(byteArrayOf(), 130) + "/" + key
            } ?: return@forEach
            // The !! holds because matchedKey was taken from targets.keys.
            visitFolder(context, child.uri, targets[matchedKey]!!, scanCallback)
        }

        for ((pkg, records) in targets) {
            if (!modeActive.get()) break
            val items = mutableListOf<MediaItem>()
            var groupName = ""
            var totalSize = 0L

            for (record in records) {
                // Takes the first non-null category; a null category leaves the name empty, so the
                // next record is tried.
                if (groupName.isEmpty()) groupName = record.category ?: ""
                val path = ValueResolver.resolveValue(record)
                if (path.isNullOrEmpty()) continue
                // The result is compared with the document ids that visitFolder stores in
                // PersistedUri.path.
                val targetPath = StringBuilderDecoder.appendDecoded(byteArrayOf(), 251, StringBuilder(), path)
                var matchedDetail: PersistedUri? = null
                // Linear search in which the first entry with an equal path wins.
                for (scanned in scannedEntries) {
                    if (scanned.path == targetPath) {
                        matchedDetail = scanned
                        break
                    }
                }
                val detail = matchedDetail ?: continue
                val fileSize = detail.length
                // A size of zero is dropped. This includes a folder that collectFileSizes skipped,
                // so such a record adds no item.
                if (fileSize > 0) {
                    val item = buildItem(pkg, record, path, fileSize, index, detail.uri)
                    items.add(item)
                    totalSize += fileSize
                }
            }

            val appContext = AppComponentHolder.baseAppComponent.context
            // Falls back to a null icon when the package is not installed.
            val icon: Drawable? = try {
                appContext.packageManager
                    .getPackageInfo(pkg, 0)
                    .applicationInfo.loadIcon(appContext.packageManager)
            } catch (_: PackageManager.NameNotFoundException) { null }

            // Sent even when no record matched, with an empty list and a total of 0.
            callback.accept(
                ListItem(
                    title = groupName,
                    subtitle = pkg,
                    icon = icon,
                    duration = totalSize,
                    items = items,
                    position = index
                )
            )
        }
    }

    /**
     * Walks the subdirectories of folderUri depth-first. A child whose id equals a decoded prefix
     * plus a record's resolved path becomes one measured entry. A child whose id begins that kind
     * of path, built with another decoded prefix, is descended further. All other children are
     * ignored.
     */
    fun visitFolder(
        context: Context,
        folderUri: Uri,
        records: List<DetailRecord>,
        callback: Consumer<PersistedUri>,
    ) {
        val doc = DocumentFile.fromTreeUri(context, folderUri)!!
        val children = doc.listFiles()
        for (child in children) {
            if (!child.isDirectory) continue
            val childId = DocumentsContract.getDocumentId(child.uri)

            val exactMatch = records.any { record ->
                childId == Base64Decoder.decodeBase64(byteArrayOf(), 24) + ValueResolver.resolveValue(record)
            }
            if (exactMatch) {
                val subDoc = DocumentFile.fromTreeUri(context, child.uri)!!
                val entry = PersistedUri().apply {
                    path = childId
                    title = subDoc.name
                    offset = subDoc.lastModified()
                    mimeType = subDoc.type
                    uri = subDoc.uri
                }
                // The length is fully added up before the entry goes to the callback, so consumers
                // see the final size.
                collectFileSizes(context, child.uri, Consumer<Long> { entry.length += it })
                callback.accept(entry)
            } else if (records.any { record ->
                    val hdPrefix = StringDecoder.decodeBytes(byteArrayOf(), 185)
                    (hdPrefix + ValueResolver.resolveValue(record)).startsWith(childId)
                }) {
                visitFolder(context, child.uri, records, callback)
            }
        }
    }

    // Folders with more than 20 subdirectories are skipped.
    fun collectFileSizes(context: Context, docUri: Uri, consumer: Consumer<Long>) {
        val children = DocumentFile.fromTreeUri(context, docUri)!!.listFiles()
        val dirCount = children.count { it.isDirectory }
        // The limit is checked at every level: a folder with 21 subdirectories adds nothing, not
        // even its own files, while one with 20 is summed fully.
        if (dirCount > 20) return
        for (child in children) {
            // Anything that is not a file is recursed into, so nested files count toward the
            // total.
            if (child.isFile) consumer.accept(child.length()) else collectFileSizes(context, child.uri, consumer)
        }
    }
}
