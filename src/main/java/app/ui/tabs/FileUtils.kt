/*
 * Turns a File into a Uri and cuts a string at a marker.
 */
package app.ui.tabs

import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

import app.base.library.core.holder.AppComponentHolder
import app.lottie.codec.Base64Decoder

import oOOoOoO0.oOOO0oO0.ooOoooO_2

object FileUtils {

    fun getFileUri(file: File): Uri {
        // The string from ooOoooO_2.o0oOo0O0 is used as the FileProvider authority. Below API 24,
        // or when that string is empty, a plain file Uri is returned instead.
        return if (Build.VERSION.SDK_INT >= 24 && ooOoooO_2.o0oOo0O0(byteArrayOf(), 233).isNotEmpty()) {
            FileProvider.getUriForFile(
                AppComponentHolder.baseAppComponent.context(),
                ooOoooO_2.o0oOo0O0(
                    byteArrayOf(), 233
                ),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }


    /**
     * Despite the name, the returned tail keeps the matched text itself at its start.
     */
    fun substringAfterIndex(string: String): String {
        val index = string.indexOf(Base64Decoder.decodeBase64(byteArrayOf(), 109))

        // Tail from the first match on, or an empty string when there is none
        return if (index >= 0) {
            string.substring(index)
        } else {
            ""
        }
    }
}
