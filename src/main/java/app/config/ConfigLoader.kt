/*
 * Loads a Timeline once from a JSON string in MmkvStore, parses it with Gson and caches it in
 * storeLazy. getConfig returns that cached value.
 */
package app.config

import android.util.Log

import com.google.gson.Gson

import app.data.model.Segment
import app.data.model.Timeline

import app.lottie.codec.Base64Decoder

import storage.mmkv.MmkvStore

import text.decode.StringDecoder

class ConfigLoader {
    @JvmField
    val storeLazy: Lazy<Timeline> = lazy {
        var config: Timeline?
        val savedJson: String = MmkvStore.instance.store
            .decodeString(StringDecoder.decodeBytes(byteArrayOf(), 193), "") ?: ""
        Log.i(StringDecoder.decodeBytes(byteArrayOf(), 208), Base64Decoder.decodeBase64(byteArrayOf(), 210) + savedJson)
        try {
            config = Gson().fromJson(savedJson, Timeline::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            config = null
        }
        // If parsing threw or Gson returned null, a Timeline with three empty lists is used
        // instead, so getConfig never returns null.
        config ?: Timeline(ArrayList<Segment>(), ArrayList<Segment>(), ArrayList<Segment>())
    }

    fun getConfig(): Timeline = storeLazy.value

    companion object {
        @JvmField
        val instance: Lazy<ConfigLoader> = lazy { ConfigLoader() }

        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 120)
        }
    }
}
