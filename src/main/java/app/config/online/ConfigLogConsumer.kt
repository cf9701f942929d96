/*
 * Reports a fixed error event each time a disposable is passed in, ignoring the disposable itself,
 * even when null.
 */
package app.config.online

import app.data.EventBroadcaster
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import text.codec.StringDecoder

object ConfigLogConsumer : Consumer<Disposable> {
    override fun accept(value: Disposable?) {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 184))
    }
}
