/*
 * Bridges an observer of WifiApEvent to a suspended coroutine. A list event resumes the
 * continuation with a Boolean permission result, and a state event shows a message through the
 * owner's shared view model. Error events and any other events are ignored.
 */
package app.scenes.wifiap.ui

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Observer
import app.core.state.WifiApEvent
import app.base.common.core.arch.support.AppComponentHolder
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import runtime.strings.StringDecoder

internal class PermissionObserver(
    private val owner: WifiApFragment,
    private val continuation: Continuation<Boolean>
) :
    Observer<WifiApEvent<Boolean>> {
    override fun onChanged(wifiApEvent: WifiApEvent<Boolean>) {
        when (wifiApEvent) {
            is WifiApEvent.WifiApListEvent -> {
                var result = wifiApEvent.content as Boolean
                // A false result is rechecked. From Android 6.0 on, Settings.System.canWrite
                // decides whether the app may write system settings; older versions grant that at
                // install, so true is used.
                if (!result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val context = AppComponentHolder.baseAppComponent.context
                        result = Settings.System.canWrite(context)
                    } else {
                        result = true
                    }
                }
                continuation.resume(result)
            }
            is WifiApEvent.WifiApStateEvent -> {
                owner.shareViewModel.pages.showMessage(StringDecoder.decode(byteArrayOf(), 146))
            }
            is WifiApEvent.WifiApErrorEvent -> {
            }
            else -> {
            }
        }
    }
}
