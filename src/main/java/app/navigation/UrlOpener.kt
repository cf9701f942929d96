/*
 * Opens a URL string through an implicit Intent started from the application context, and logs
 * each attempt. Whenever no Intent is started, it hands the parsed Uri to the fallback callback.
 * openUrl returns a status code. isWebUri compares a Uri's scheme, ignoring case, against two
 * decoded strings.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.di.holder.AppComponentHolder
import app.core.util.logging.Logger
import app.text.TextDecoder
import common.functions.Callback
import text.codec.StringDecoder

class UrlOpener(val fallbackHandler: Callback<Uri>) {
    val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    fun getLogger() = Logger.create(StringDecoder.decode(byteArrayOf(), 32))

    // Результат: 0 — открыто через Intent, 1 — не открыто, 2 — Intent не удалось запустить
    fun openUrl(rawUrl: String): Int {
        // Empty or unparsable input returns 1 without calling the fallback.
        if (rawUrl.isEmpty()) {
            return 1
        }

        val url: Uri
        try {
            url = Uri.parse(rawUrl)
        } catch (e: Exception) {
            getLogger().error(TextDecoder.decode(byteArrayOf(), 6) + rawUrl)
            return 1
        }

        getLogger().info(TextDecoder.decode(byteArrayOf(), 171) + rawUrl)

        var urlResult = 1

        // A scheme that matches either decoded string skips the Intent, keeps result 1 and goes to
        // the fallback. A null scheme matches neither, so it takes the Intent path.
        if (!url.scheme.equals(StringDecoder.decode(byteArrayOf(), 201), true)
            && !url.scheme.equals(TextDecoder.decode(byteArrayOf(), 226), true)
        ) {
            val context = this.context
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 78))
            if (context !is Activity) {
                // Starting an activity from a non-Activity context requires a new task, or
                // startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 155))
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 198))
            intent.setData(url)

            try {
                context.startActivity(intent)
                urlResult = 0
            } catch (e: Exception) {
                getLogger().warn(TextDecoder.decode(byteArrayOf(), 143) + rawUrl)
                urlResult = 2
            }
        }

        // Both 1 and 2 reach the fallback, so skipped schemes and failed launches are handled
        // alike.
        if (urlResult != 0) {
            fallbackHandler.accept(url)
        }

        return urlResult
    }

    fun isWebUri(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 237), true)
                || uri.scheme.equals(TextDecoder.decode(byteArrayOf(), 53), true))
    }
}
