/*
 * Handles broadcasts. When the intent's action equals one of two strings from the decoders, it
 * logs the intent's data string with a tag and prefix taken from the same decoders.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.kits.core.support.log.Logs
import app.lottie.codec.Base64Decoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2

// Logs the data string of two specific broadcast actions
open class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // A null intent or null action skips logging. Both checks run on every call,
            // independently of each other.
            if (action != null && action == Base64Decoder.decodeBase64(byteArrayOf(), 127)) {
                // getDataString may return null, and string concatenation then appends the text
                // "null".
                val string: String? = intent.getDataString()
                Logs.logInfo(
                    Base64Decoder.decodeBase64(byteArrayOf(), 79),
                    ooOoooO_2.o0oOo0O0(byteArrayOf(), 43) + string
                )
            }
        }

        if (intent != null) {
            val action = intent.action
            if (action != null && action == Base64Decoder.decodeBase64(byteArrayOf(), 245)) {
                val string: String? = intent.getDataString()
                Logs.logInfo(
                    ooOoooO_2.o0oOo0O0(byteArrayOf(), 136),
                    Base64Decoder.decodeBase64(byteArrayOf(), 226) + string
                )
            }
        }
    }
}
