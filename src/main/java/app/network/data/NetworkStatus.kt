/*
 * Holds a network state, a connected flag, an error code and detail text, with a toString that
 * joins the labelled fields.
 */
package app.network.data

import app.codec.builder.strings.BuilderDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import common.strings.StringDecoder

data class NetworkStatus(
    val state: NetworkState,
    val connected: Boolean,
    val errorCode: Int,
    val detail: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 103))
            .append(state)
            .append(StringDecoder.decode(byteArrayOf(), 159)).append(connected)
            .append(StringDecoder.decode(byteArrayOf(), 126)).append(errorCode)
            .append(StringDecoder.decode(byteArrayOf(), 147)).append(detail)
        // The text is returned through BuilderDecoder with the builder, so the result comes from
        // that call rather than from builder.toString().
        return BuilderDecoder.decode(byteArrayOf(), 249, builder)
    }
}
