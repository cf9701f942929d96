/*
 * Opens the route-backed page for a card and, if it is a dialog, shows it and then an ad dialog
 * once it returns a result. openPage builds an ARouter postcard with the card's tag, title and
 * optional subtitle, navigates, and logs and stops when the page is not a BaseBindingDialog. Once
 * that dialog reports back, a non-closeable OpenAdDialog without a banner is shown, with
 * MessageLogger receiving its result, provided the activity is still resumed.
 */
package app.web.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.dialog.OpenAdDialog
import app.common.base.ui.dialog.BaseBindingDialog
import app.di.factories.BaseCard
import app.lottie.codec.Base64Decoder
import app.process.util.LogHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.kotlin.subscribeBy
import oOOoOoO0.oOOO0oO0.ooOoooO_2

object PageNavigator {

    init {
        ooOoooO_2.o0oOo0O0(byteArrayOf(), 134)
    }

    fun openPage(activity: FragmentActivity, item: BaseCard) {
        // An empty route means nothing is opened; the same call then supplies the route to build.
        if (ooOoooO_2.o0oOo0O0(byteArrayOf(), 216).isEmpty()) return
        val postcard: Postcard =
            ARouter.getInstance().build(ooOoooO_2.o0oOo0O0(byteArrayOf(), 216))
                .withString(Base64Decoder.decodeBase64(byteArrayOf(), 215), item.tag)
                .withString(Base64Decoder.decodeBase64(byteArrayOf(), 98), item.title.toString())
        if (item.subtitle.isNotEmpty()) {
            postcard.withString(ooOoooO_2.o0oOo0O0(byteArrayOf(), 203), item.subtitle)
        }
        val page: Any? = postcard.navigation()
        val dialog = page as? BaseBindingDialog
        if (dialog == null) {
            val tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 255)
            val bytes = byteArrayOf()
            // each byte is XOR-chained with the one before it; the first one uses a fixed key
            for (index in bytes.size - 1 downTo 1) {
                // The loop runs from the last index down so each byte is combined with its
                // predecessor before that predecessor is itself changed.
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (91 xor bytes[0].toInt()).toByte()
            LogHelper.logInfo(tag, String(bytes, Charsets.UTF_8))
            return
        }

        dialog.showForResult(activity.supportFragmentManager, dialog.tag).subscribeBy {
            // The ad dialog needs a live, resumed activity; a result that arrives after the
            // activity is paused, finishing or destroyed is dropped without showing anything.
            if (!activity.isDestroyed && !activity.isFinishing) {
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val bytes = byteArrayOf()
                    // each byte is XOR-chained with the one before it; the first one uses a fixed key
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (25 xor bytes[0].toInt()).toByte()
                    val name = String(bytes, Charsets.UTF_8)
                    OpenAdDialog.createWith(
                        OpenAdDialog.AdDialogArgs(
                            name,
                            true,
                            isCloseable = false,
                            isBannerVisible = false
                        ), MessageLogger
                    ).showForResult(activity.supportFragmentManager, ooOoooO_2.o0oOo0O0(byteArrayOf(), 103) + name).subscribe()
                }
            }
        }
    }
}
