/*
 * Process-wide holder of a live Target result, request settings and a string-keyed set of
 * MediaItemListener entries. current reads the Target from the latest live value, and is null
 * until listeners holds one.
 */
package app.ui.screen.host

import app.model2.Result2
import app.ui.screen.host.model.MediaItemListener
import app.ui.screen.host.model.Target
import core.collection.KvEditor
import core.live.LiveData2
import core.state.shared.store.AmountStore
import core.text.StringDecoder

class RequestBuilder {

    val listeners: LiveData2<Result2<Target>> = LiveData2()
    var enabled = false
    var autoPlay = true

    init {
        // The value is read but not kept.
        AmountStore.current().amountLive
    }

    /**
     * 180,000 ms is three minutes.
     */
    var timeoutMillis = 180_000L
    var retryCount = 1
    var maxRetries = 3

    private var params: MutableMap<String, MediaItemListener> = KvEditor()

    val current: Target?
        get() = listeners.value?.payload

    /**
     * Returns this so puts can chain; by the MutableMap contract a repeated key replaces the
     * earlier listener.
     */
    fun put(key: String, value: MediaItemListener): RequestBuilder {
        params.put(key, value)
        return this
    }

    /**
     * Null for a key never put.
     */
    fun getParam(key: String): MediaItemListener? = params[key]

    companion object Accessor {
        val instance: RequestBuilder by lazy { RequestBuilder() }

        init {
            // The decoded value is discarded.
            StringDecoder.decodeBytes(byteArrayOf(

), 159)
        }
    }
}
