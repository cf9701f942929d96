/*
 * Finds cache files under external storage and hands them to the consumer as one ListItem. It
 * first collects subfolders of a base folder whose names match a decoded regex. Inside each of
 * those it opens a child folder with one decoded name and keeps the regular files whose absolute
 * paths contain or end with one of several decoded patterns. Each kept file becomes a MediaFile,
 * then a MediaItem, and the file sizes are summed into the ListItem. execute returns true once the
 * consumer has received that ListItem.
 */
package app.backup.filescan

import app.cache.action.CacheTask
import app.cache.util.FileUtils2
import app.data.parcel.ContentRecord
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderDecoder
import app.model2.Header
import app.model2.ListItem
import app.model2.MediaFile
import app.model2.MediaItem
import codec.strings.StringDecoder
import common.util.Consumer
import java.io.File
import java.util.regex.Pattern

class CacheFileScanner : CacheTask() {
    override fun execute(consumer: Consumer<ListItem>): Boolean {
        // Tạo ListItem kết quả
        val listItem = ListItem(
            type = 3,
            title = Base64Decoder.decodeBase64(byteArrayOf(),51),
            subtitle = Base64Decoder.decodeBase64(byteArrayOf(),240),
            icon = null,
            action = Header(
                name = Base64Decoder.decodeBase64(byteArrayOf(),126),
                value = Base64Decoder.decodeBase64(byteArrayOf(),156)
            )
        )
        
        // Danh sách file tìm được
        val cacheFiles = ArrayList<MediaFile>()
        
        // Quét thư mục gốc; nếu không tồn tại thì danh sách thư mục con rỗng
        val baseFolders = ArrayList<String>()
        val prefix = FileUtils2.externalStoragePath
        // basePath is the external storage path with a decoded segment appended to it.
        val basePath = StringBuilderDecoder.appendDecoded(byteArrayOf(),253, StringBuilderDecoder.builderOf(prefix))
        val baseDir = File(basePath)
        
        if (baseDir.exists()) {
            // listFiles returns null when the folder can't be listed, so the safe call skips the
            // scan and leaves baseFolders empty.
            baseDir.listFiles()?.forEach { entry ->
                val name = entry.name
                // Pattern.matches must match the whole folder name, not just part of it.
                if (Pattern.matches(StringDecoder.decode(byteArrayOf(),33), name) &&
                    entry.exists()&&
                    entry.isDirectory) {
                    // The path is built from basePath and the entry name rather than from
                    // entry.absolutePath.
                    baseFolders.add("${basePath}/${entry.name}")
                }
            }
        }
        
        // Quét các thư mục trong
        baseFolders.forEach { folderCache ->
            val parentCacheDir = File(folderCache)
            // A folder is listed only if it still exists, is a directory and can be read.
            if (parentCacheDir.exists() && parentCacheDir.canRead() && parentCacheDir.isDirectory) {
                val publicFolders = parentCacheDir.listFiles()
                publicFolders?.forEach { folder ->
                    if (folder.isDirectory && folder.name == Base64Decoder.decodeBase64(byteArrayOf(),107)) {
                        // Returning from forEach skips only this folder when it can't be listed,
                        // and the loop moves on to the next one.
                        val files = folder.listFiles() ?: return@forEach
                        // Only direct children are checked, with no descent into subfolders. The
                        // contains tests look at the whole absolute path, so a match in any parent
                        // folder name also counts. The contains and endsWith tests are
                        // case-sensitive because ignoreCase is false.
                        for (file in files) {
                            // Chỉ giữ file có đường dẫn khớp một trong các mẫu
                            if (file.isFile &&
                                (file.absolutePath.contains(Base64Decoder.decodeBase64(byteArrayOf(),191), false) ||
                                file.absolutePath.contains(StringDecoder.decode(byteArrayOf(),99), false) ||
                                file.absolutePath.endsWith(Base64Decoder.decodeBase64(byteArrayOf(),48), false) ||
                                file.absolutePath.endsWith(StringDecoder.decode(byteArrayOf(),231), false) ||
                                file.absolutePath.endsWith(Base64Decoder.decodeBase64(byteArrayOf(),168), false) ||
                                file.absolutePath.endsWith(StringDecoder.decode(byteArrayOf(),248), false) ||
                                file.absolutePath.endsWith(Base64Decoder.decodeBase64(byteArrayOf(),77), false))) {
                                val mediaItem = MediaFile(
                                    file.lastModified(),
                                    file.absolutePath,
                                    file.length()
                                )
                                
                                cacheFiles.add(mediaItem)
                            }
                        }
                    }
                }
            }
        }
        
        // Thêm files vào ListItem
        val totalItems = ArrayList<MediaItem>()
        var totalSize = 0L
        // Each item gets a random id from 1 to Long.MAX_VALUE, so ids change on every run.
        cacheFiles.forEach { file ->
            val fileItem = MediaItem(
                level = 0,
                version = 3,
                title = StringDecoder.decode(byteArrayOf(),135),
                path = Base64Decoder.decodeBase64(byteArrayOf(),56),
                start = file.mediaId,
                end = file.size,
                label = file.displayName,
                header = ContentRecord(
                    (1L..Long.MAX_VALUE).random(),
                    title = file.displayName,
                    comment = Base64Decoder.decodeBase64(byteArrayOf(),55)
                )
            )
            totalItems.add(fileItem)
            // The sizes are summed, so files of 1,000 and 2,500 give a totalSize of 3,500.
            totalSize += file.size
        }
        
        // The summed size is stored in the duration field.
        listItem.duration = totalSize
        listItem.items = totalItems
        
        // Trả kết quả cho consumer
        consumer.accept(listItem)
        return true
    }
    
    override fun clearCache(item: ListItem): Boolean {
        // The call returns true without touching item or any file.
        return true
    }
}
