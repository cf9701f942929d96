/*
 * Turns an activity result into a loading event on the view model and logs each outcome. A result
 * code of -1 emits true, any other code emits false, and a null result is only logged.
 */
package app.scenes.wifiap.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.state.WifiApEvent.WifiApListEvent as Event
import app.lottie.codec.StringDecoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class ResultCallback(val viewModel: WifiApViewModel) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(t: ActivityResult?) {
        val ret = t
        if(ret == null){
            viewModel.getLogger().error(ooOoooO_2.o0oOo0O0(byteArrayOf(),155))
        }else{
            if(ret.resultCode != -1) {
                // Appends the failing code and a closing parenthesis to the decoded message, so
                // code 0 ends the text with "0)".
                viewModel.getLogger().error(StringDecoder.decodeBase64(byteArrayOf(), 142) +
                        t?.resultCode.toString() + ")")

                viewModel.isLoading.value = Event(false)
            }else{
                viewModel.getLogger().info(StringDecoder.decodeBase64(byteArrayOf(), 13))

                viewModel.isLoading.value = Event(true)
            }
        }
    }
}
