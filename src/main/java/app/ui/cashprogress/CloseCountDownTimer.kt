/*
 * Drives a CountDownCloseView. Each tick logs, shows the view's countDownTime and then decrements
 * it. On finish the text is hidden, the close icon appears and the view is enabled.
 */
package app.ui.cashprogress

import android.os.CountDownTimer
import android.view.View
import app.lottie.codec.Base64Decoder
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import support.codec.StringDecoder

class CloseCountDownTimer(val closeView: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        CountDownCloseView.getLogOf(closeView).info(Base64Decoder.decodeBase64(byteArrayOf(), 96))
        closeView.timeText.visibility = View.GONE
        closeView.closeIcon.visibility = View.VISIBLE
        cancel()
        closeView.setEnabled(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.getLogOf(closeView).info(StringDecoder.decodeBytes(byteArrayOf(), 43) + millisUntilFinished)
        // The shown number is the view's own counter rather than millisUntilFinished, so the value
        // appears before it is decremented.
        closeView.timeText.setText(closeView.countDownTime.toString())
        closeView.countDownTime--
    }
}
