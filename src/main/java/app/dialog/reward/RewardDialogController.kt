/*
 * Shows a reward dialog for a result only when the device is connected; otherwise it logs and
 * shows an info toast instead. Dialog requests go through a runner built from the host lifecycle
 * owner, and the dialog's integer result is forwarded unchanged to the caller's callback.
 */
package app.dialog.reward

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.base.core.common.app.holder.AppComponentHolder
import app.base.util.ResumedRunner as PriorityQueue2
import app.common.base.ui.dialog.BaseBindingDialog
import app.base.core.common.log.printer.Logger
import app.lottie.codec.Base64Decoder
import app.reward.module.redpacket.R
import com.mc.cpyr.lib_common.network.NetworkState
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR
import runtime.codec.StringDecoder
import toolkit.android.ext.observe.subscribeResult

class RewardDialogController(private val host: LifecycleOwner) {

    private val application = AppComponentHolder.baseAppComponent.application
    /**
     * This is the runner given the host lifecycle owner; every dialog request is posted through it
     * rather than being shown directly.
     */
    private val adLoader = PriorityQueue2(host)

    fun loadRewardAd(dialog: BaseBindingDialog, fragmentManager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        // Without a connection only an info toast is shown
        if (!NetworkState.isConnected) {
            // Logs a decoded message under a decoded tag before the toast is shown.
            Logger.tag(Base64Decoder.decode(byteArrayOf(), 247)).log(StringDecoder.decode(byteArrayOf(), 5))
            val msg = application.getString(R.string.network_cnn_err)
            val toastContext = AppComponentHolder.baseAppComponent.application
            Toasty.custom(
                toastContext,
                msg,
                AppCompatResources.getDrawable(toastContext, ToastyR.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(toastContext, ToastyR.color.infoColor),
                ContextCompat.getColor(toastContext, ToastyR.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
                true
            ).show()
        } else {
            adLoader.post {
                // Each result value delivered by the subscription goes straight to the caller's
                // callback; nothing else is done with it here.
                dialog.showForResult(fragmentManager, tag).subscribeResult { adState ->
                    callback(adState)
                }
            }
        }
    }

}
