/*
 * Loads a cached feed list from disk as MediaItem objects. NewsRepository supplies the cache file
 * for the key, the whole file is read as text in a charset chosen at runtime, and Gson parses that
 * text into a list. A blank path, a missing file, a read error, empty text or a parse error all
 * give null rather than an exception.
 */
package app.ad.binding

import app.cache.util.AppContextHolder
import app.cache.util.FileHelper
import app.logging.sink.Log2
import app.lottie.codec.Base64Decoder
import app.text.StringDecoder
import app.ui.screen.host.model.MediaItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset

object ReadCacheSuspend {

    /**
     * Reads the locally-cached feed list for [key] (or null on miss/decode-failure).
     */
    suspend fun read(store: NewsRepository, key: String): List<MediaItem>? {
        val cacheFile = NewsRepository.getCacheFile(store, key)
        Log2.info(
            StringDecoder.decodeBytes(byteArrayOf(), 23),
            Base64Decoder.decodeBase64(byteArrayOf(), 64) + cacheFile.path
        )
        // Read the file as a text file
        var json: String? = null
        // A blank path skips reading and leaves json null, so the method returns null below.
        if (cacheFile.path.isEmpty()) {
            Log2.debug(
                StringDecoder.decodeBytes(byteArrayOf(), 81),
                Base64Decoder.decodeBase64(byteArrayOf(), 86)
            )
        } else {
            val sourceFile: File = File(cacheFile.path)
            if (FileHelper.exists(AppContextHolder.getContext(), sourceFile)) {
                var `is`: FileInputStream? = null
                try {
                    `is` = FileInputStream(sourceFile)
                    val buffer = ByteArray(`is`.available())
                    `is`.read(buffer)
                    json = String(buffer, Charset.forName(Base64Decoder.decodeBase64(byteArrayOf(), 235)))
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Closing in finally releases the stream whether or not reading threw, and
                        // a failed close is only printed.
                        `is`?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                Log2.debug(StringDecoder.decodeBytes(byteArrayOf(), 139),  StringDecoder.decodeBytes(byteArrayOf(), 133))
            }
        }

        // Parse the JSON string to a List<MediaItem>
        if (json.isNullOrEmpty()) {
            // Both null and empty text end here, so a zero-length file counts as a cache miss.
            return null
        }

        // The anonymous TypeToken subclass keeps the generic List<MediaItem> type, so Gson builds
        // MediaItem elements instead of untyped maps.
        val listType = object : TypeToken<List<MediaItem>>() {}.getType()
        return try {
            Gson().fromJson<List<MediaItem>>(json, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
