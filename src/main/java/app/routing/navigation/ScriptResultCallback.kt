package app.routing.navigation

import android.webkit.ValueCallback

/** Receives the result of the script run on a loaded page; the page model keeps nothing of it. */
class ScriptResultCallback(val model: StringDecoder) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
    }
}
