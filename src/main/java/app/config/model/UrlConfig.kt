/*
 * Holds per-network URLs that Gson fills into private fields from JSON keys. Only the Wi-Fi URL
 * has a getter.
 */
package app.config.model

import com.google.gson.annotations.SerializedName
import com.security.builder.codec.BuilderCodec
import com.security.strings.codec.table.TableCodec
import strings.codec.StringCodec

class UrlConfig {
    @SerializedName("wifi_url")
    private var urlWifi: String? = null

    @SerializedName("3g_url")
    private var url3g: String? = null

    @SerializedName("4g_url")
    private var url4g: String? = null

    @SerializedName("5g_url")
    private var url5g: String? = null

    fun getWifiUrl(): String? {
        return urlWifi
    }

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlConfig) return false

        // Equality covers all four URLs and treats two nulls as equal, so distinct instances with
        // the same URLs are equal.
        return urlWifi == other.urlWifi &&
                url3g == other.url3g &&
                url4g == other.url4g &&
                url5g == other.url5g
    }

    override fun hashCode(): Int {
        // A null URL adds 0, so an instance whose URLs are all null hashes to 0. Each later step
        // multiplies by 31, then adds the next URL's hash.
        var result = urlWifi?.hashCode() ?: 0
        result = 31 * result + (url3g?.hashCode() ?: 0)
        result = 31 * result + (url4g?.hashCode() ?: 0)
        result = 31 * result + (url5g?.hashCode() ?: 0)
        return result
    }

    /**
     * Codec-produced labels go between the four URLs, and BuilderCodec.finishKeyed makes the
     * returned string.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(TableCodec.decode(byteArrayOf(), 193))
            append(urlWifi)
            append(StringCodec.decode(byteArrayOf(), 236))
            append(url3g)
            append(StringCodec.decode(byteArrayOf(), 189))
            append(url4g)
            append(StringCodec.decode(byteArrayOf(), 38))
            append(url5g)
        }
        return BuilderCodec.finishKeyed(byteArrayOf(-122), 175, builder)
    }
}
