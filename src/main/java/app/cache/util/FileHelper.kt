/*
 * md5 returns Okio's lowercase hex MD5 of the text's UTF-8 bytes, and exists ignores its context
 * argument.
 */
package app.cache.util

import android.content.Context
import okio.ByteString.Companion.encodeUtf8
import java.io.File

object FileHelper {

    fun md5(text: String): String = text.encodeUtf8().md5().hex()

    fun exists(context: Context, file: File): Boolean = file.exists()
}
