/*
 * Turns any throwable into an analytics event and a logged error. It first stamps the config's
 * last update time, then builds the event name, maps the exception type to one key and value pair,
 * broadcasts them, and finally logs the throwable with a message built the same way as the name.
 */
package app.config.online

import android.net.ParseException
import app.codec.TextDecoder
import app.data.EventBroadcaster
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException
import stats.params.paramsOf
import util.text.StringDecoder

object ThrowableReporter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        OnlineConfig.run {
            lastUpdated.update(System.currentTimeMillis())
            // Event name is decoded in place by chained xor
            val nameBytes = byteArrayOf()
            // Runs from the last byte down so that each byte is xored with its predecessor while
            // that predecessor still holds its encoded value; a forward loop would use bytes
            // already changed.
            for (i in nameBytes.size - 1 downTo 1) {
                nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
            }
            // The guard keeps an empty array from throwing, since the loop above never touches
            // index 0.
            if (nameBytes.isNotEmpty()) nameBytes[0] = (nameBytes[0].toInt() xor 131).toByte()
            val eventName = String(nameBytes, Charsets.UTF_8)
            // Each branch yields a key and value pair; only HttpException and ApiResponseException
            // put a code from the exception into the value, and any unlisted type takes the else
            // pair.
            val error = when (e) {
                is HttpException -> TextDecoder.decode(byteArrayOf(), 119) to e.code().toString()
                is JsonParseException -> TextDecoder.decode(byteArrayOf(), 181) to StringDecoder.decode(byteArrayOf(), 43)
                is JSONException -> StringDecoder.decode(byteArrayOf(), 71) to StringDecoder.decode(byteArrayOf(), 80)
                is ParseException -> StringDecoder.decode(byteArrayOf(), 209) to TextDecoder.decode(byteArrayOf(), 34)
                is ConnectException -> StringDecoder.decode(byteArrayOf(), 45) to StringDecoder.decode(byteArrayOf(), 10)
                is UnknownHostException -> StringDecoder.decode(byteArrayOf(), 220) to TextDecoder.decode(byteArrayOf(), 180)
                is ApiResponseException -> TextDecoder.decode(byteArrayOf(), 131) to TextDecoder.decode(byteArrayOf(), 160) + e.respCode
                else -> TextDecoder.decode(byteArrayOf(), 80) to StringDecoder.decode(byteArrayOf(), 26)
            }
            EventBroadcaster.broadcast(eventName, paramsOf(error))
            // Log message is decoded in place by chained xor
            val messageBytes = byteArrayOf()
            for (i in messageBytes.size - 1 downTo 1) {
                messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
            }
            if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 86).toByte()
            // The same throwable is passed along with the message, so the log keeps its details
            // beside the event.
            preferences.logError(e, String(messageBytes, Charsets.UTF_8))
        }
    }
}
