/*
 * Receives the outcome of an input method show or hide request and, when the keyboard ended up
 * hidden, toggles it back on.
 */
package app.util.platform

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.core.context.AppContext
import strings.decode.StringDecoder

class KeyboardToggleReceiver(handler: Handler?) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        // Codes 1 and 3 are InputMethodManager's unchanged-hidden and hidden results; any other
        // code leaves the keyboard alone.
        if (resultCode == 1 || resultCode == 3) {
            val systemService = AppContext.application.getSystemService(StringDecoder.decode(byteArrayOf(), 213))
            (systemService as InputMethodManager).toggleSoftInput(0, 0)
        }
    }
}
