package app.backup.filescan

import app.cache.action.CacheTask
import app.cache.util.FileUtils2
import app.model2.ListItem
import app.model2.MediaItem
import app.strings.StringDecoder
import app.util.Consumer
import java.io.File

/** QQ's received videos: the files of its video folder. */
class FileScanner : CacheTask() {

    override fun execute(consumer: Consumer<ListItem>): Boolean {
        val files = File(FileUtils2.externalStoragePath + StringDecoder.decode(byteArrayOf(), 58)).listFiles()
        val items = files.orEmpty().filter { it.isFile }.map { file ->
            MediaItem(title = file.name, version = 3, start = file.lastModified(), end = file.length(), label = file.absolutePath)
        }
        consumer.accept(ListItem(type = 3, duration = items.sumOf { it.end }, items = items))
        return true
    }

    override fun clearCache(item: ListItem): Boolean {
        return true
    }
}
