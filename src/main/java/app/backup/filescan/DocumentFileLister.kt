package app.backup.filescan

import android.net.Uri
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import app.cache.action.CacheTask
import app.cache.util.FileUtils2
import app.di.AppComponentHolder
import app.model2.ListItem
import app.model2.MediaItem
import app.strings.StringDecoder
import app.util.Consumer
import java.io.File

/** QQ's received files: on API 30+ through the document tree the user granted, below that from its folder. */
class DocumentFileLister : CacheTask() {

    override fun execute(consumer: Consumer<ListItem>): Boolean {
        val items = ArrayList<MediaItem>()
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                val context = AppComponentHolder.baseAppComponent.getContext()
                val tree = context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 67), 0)
                    .getString(StringDecoder.decode(byteArrayOf(), 97), "")
                DocumentFile.fromTreeUri(context, Uri.parse(tree))?.listFiles()?.filter { it.isFile }?.forEach { doc ->
                    items.add(MediaItem(version = 0, level = 100, start = doc.lastModified(), end = doc.length(), label = doc.name ?: "", source = doc.uri))
                }
            } else {
                File(FileUtils2.externalStoragePath + StringDecoder.decode(byteArrayOf(), 19)).listFiles()?.filter { it.isFile }?.forEach { file ->
                    items.add(MediaItem(version = 0, level = 100, start = file.lastModified(), end = file.length(), label = file.absolutePath))
                }
            }
        } catch (e: Exception) {
            return false
        }
        consumer.accept(ListItem(type = 4, duration = items.sumOf { it.end }, items = items))
        return true
    }

    override fun clearCache(item: ListItem): Boolean {
        return true
    }
}
