/*
 * Observes connection info and, on every change, ignores the value and reports a decoded error
 * message through the event broadcaster.
 */
package app.home.viewmodel

import androidx.lifecycle.Observer
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.manager.network.ConnectInfo

object ConnectInfoObserver : Observer<ConnectInfo> {
    override fun onChanged(value: ConnectInfo) {
        EventBroadcaster.reportError(
            Base64Decoder.decode(byteArrayOf(), 92)
        )
    }
}
