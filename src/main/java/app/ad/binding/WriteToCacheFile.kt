/*
 * Serializes media items to JSON with Gson and stores the text in the cache file that
 * NewsRepository gives for the id, logging the path before writing.
 */
package app.ad.binding

import app.cache.util.LogChannel
import app.logging.sink.Log2
import app.lottie.codec.Base64Decoder
import app.ui.screen.host.model.MediaItem
import com.google.gson.Gson
import util.text.StringDecoder
import java.io.File
import java.io.FileOutputStream

// Writes the items as JSON to the cache file of the given id; returns whether the write succeeded.
fun writeToCacheFile(items: List<MediaItem>, repo: NewsRepository, newsId: String): Boolean {
    // A serialization exception is printed and returns false before any file is touched.
    val json = try { Gson().toJson(items) } catch (e: Exception) { e.printStackTrace(); null } ?: return false
    val cacheFile = NewsRepository.getCacheFile(repo, newsId)
    val cachePath = cacheFile.path
    val fc = LogChannel.instance
    Log2.info(fc, Base64Decoder.decode(byteArrayOf(), 231), StringDecoder.decode(byteArrayOf(), 241) + cachePath)
    if (cachePath.isNotEmpty()) {
        val file = File(cachePath)
        // Missing parent directories and the file are created only when the file does not exist
        // yet.
        if (!file.exists()) { file.parentFile?.mkdirs(); file.createNewFile() }
        var fo: FileOutputStream? = null
        // Opening with append false truncates the file, so each call replaces earlier contents; a
        // failed write returns false, while a failed close is only printed.
        try { fo = FileOutputStream(file, false); fo?.write(json.toByteArray(Charsets.UTF_8)) } catch (e: Exception) { e.printStackTrace(); return false } finally { try { fo?.close() } catch (e2: Exception) { e2.printStackTrace() } }
        return true
    } else {
        Log2.error(fc, Base64Decoder.decode(byteArrayOf(), 173), Base64Decoder.decode(byteArrayOf(), 101))
        return false
    }
}
