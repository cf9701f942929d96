/*
 * Gathers the files of one storage folder into a single ListItem and hands it to a progress
 * consumer. execute picks the source by API level: below 30, scanFiles lists a folder under
 * external storage directly. From 30 on, scanDocuments opens a document tree whose URI is kept in
 * shared preferences, and scanTree walks that tree recursively. Both paths produce MediaFile
 * records, which execute turns into MediaItems and whose sizes it totals into the result's
 * duration field.
 */
package app.backup.filescan

import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.cache.action.CacheTask
import app.cache.util.FileUtils2
import app.di.AppComponentHolder
import app.lottie.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.model2.Header
import app.model2.ListItem
import app.model2.MediaFile
import app.model2.MediaItem
import app.model2.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class StorageItemScanner : CacheTask() {
    
    override fun clearCache(params: ListItem): Boolean {
        return true
    }

    /**
     * Returns false and never calls progressCallback when any step throws; otherwise it calls the
     * callback exactly once with the filled result and returns true.
     */
    override fun execute(progressCallback: Consumer<ListItem>): Boolean {
        val result = ListItem(
            4,
            StringDecoder.decode(byteArrayOf(), 222),
            Base64Decoder.decode(byteArrayOf(), 147),
            null,
            0L,
            Header(
                Base64Decoder.decode(byteArrayOf(), 30),
                Base64Decoder.decode(byteArrayOf(), 138)
            )
        )
        
        try {
            val list = ArrayList<MediaFile>()
            // API 30+: files are read through the document tree saved in preferences
            if ((Build.VERSION.SDK_INT >= 30)) {
                list.addAll(scanDocuments())
            } else {
                // A null from scanFiles, meaning the folder does not exist, adds nothing, so the
                // result then carries an empty item list and a zero total.
                scanFiles()?.let { list.addAll(it) }
            }

            val itemsList = ArrayList<MediaItem>()
            // Running byte total of all scanned files; for files of 10 and 25 bytes it ends at 35
            // and is stored as result.duration.
            var totalSize = 0L

            for (mediaFile in list) {
                val mediaItem = MediaItem(
                    version = 0,
                    level = 100,
                    author = mediaFile.mimeType,
                    path = mediaFile.path,
                    start = mediaFile.mediaId,
                    end = mediaFile.size,
                    label = mediaFile.displayName,
                    source = mediaFile.contentUri
                )
                itemsList.add(mediaItem)
                totalSize += mediaFile.size
            }

            result.duration = totalSize
            result.items = itemsList
        } catch (e: Exception) {
            return false
        }
        progressCallback.accept(result)
        return true
    }

    /**
     * Lists only the direct entries of the folder, directories included, with each path built as
     * folder plus '/' plus name; returns null when the folder does not exist and an empty list
     * when listFiles returns null.
     */
    fun scanFiles(): List<MediaFile>? {
        val list = ArrayList<MediaFile>()
        val sb = StringBuilderDecoder.builderOf(FileUtils2.externalStoragePath)
        val path: String = StringBuilderDecoder.appendDecoded(byteArrayOf(), 45, sb)
        val dir = File(path)
        if (!dir.exists()) {
            return null
        }
        val listFiles = dir.listFiles()
        if (listFiles != null) {
            for (file in listFiles) {
                // The extension is the text after the last separator; with no separator,
                // lastIndexOf gives -1, so substring(0) keeps the whole name.
                list.add(
                    MediaFile(
                        file.lastModified(),
                        StringBuilderDecoder.builderWithChar(path, '/')
                            .append(file.name).toString(),
                        file.length(),
                        file.name.substring(file.name.lastIndexOf(StringDecoder.decode(byteArrayOf(), 63)) + 1),
                        file.name
                    )
                )
            }
        }
        return list
    }

    /**
     * Scans only those direct child directories of the saved tree whose document ID matches a
     * fixed value; other children are skipped, and a tree that cannot be resolved yields an empty
     * list.
     */
    fun scanDocuments(): List<MediaFile> {
        val list = ArrayList<MediaFile>()
        val sharedPreferences: SharedPreferences = AppComponentHolder.baseAppComponent.application().getSharedPreferences(
            Base64Decoder.decode(byteArrayOf(), 67),
            0
        )
        val parse = Uri.parse(
            sharedPreferences.getString(
                StringDecoder.decode(byteArrayOf(), 159), ""
            )
        )

        DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), parse)?.uri?.let { treeUri ->
            val documentFile: DocumentFile =
                DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), treeUri)!!
            for (documentFile2: DocumentFile in documentFile.listFiles()) {
                if (documentFile2.isDirectory && DocumentsContract.getDocumentId(
                        documentFile2.uri
                    ) == StringDecoder.decode(byteArrayOf(), 241) + Base64Decoder.decode(byteArrayOf(), 220)
                ) {
                    // Collects every file that scanTree reports into list; the walk runs
                    // synchronously, so all results are present before the method returns.
                    scanTree(documentFile2.uri) {
                        list.add(it)
                    }
                }
            }
        }
        return list
    }

    // Reports the files of the matching folder and descends into every other folder
    fun scanTree(treeUri: Uri, action: Consumer<MediaFile>) {
            // The !! throws if the tree cannot be resolved; inside execute that exception makes
            // the task return false.
            val newTree: DocumentFile =
                DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), treeUri)!!
            for (newSubTree: DocumentFile in newTree.listFiles()) {
                if (newSubTree.isDirectory) {
                    // A directory whose document ID matches a second fixed value is read one level
                    // deep: only its plain files are reported and its subdirectories are ignored,
                    // while the continue keeps scanTree from descending into it.
                    if (DocumentsContract.getDocumentId(newSubTree.uri) ==
                        StringDecoder.decode(byteArrayOf(), 241) + Base64Decoder.decode(byteArrayOf(), 207)
                    ) {
                        for (documentFile: DocumentFile in DocumentFile.fromTreeUri(
                            AppComponentHolder.baseAppComponent.application(),
                            newSubTree.uri
                        )!!.listFiles()) {
                            if (documentFile.isFile()) {
                                // Document files get an empty path and carry their content URI
                                // instead, so later code must open them through the URI rather
                                // than a file path.
                                action.accept(
                                    MediaFile(
                                        documentFile.lastModified(),
                                        "",
                                        documentFile.length(),
                                        documentFile.name?.let {
                                            it.substring(
                                                it.lastIndexOf(Base64Decoder.decode(byteArrayOf(), 162)) + 1
                                            )
                                        } ?: "",
                                        documentFile.name!!,
                                        documentFile.uri
                                    )
                                )
                            }
                        }
                        continue
                    }
                    // Recursion depth follows folder nesting; plain files that sit outside a
                    // matching folder are never reported at any level.
                    scanTree(newSubTree.uri, action)
                }
            }
    }
}
