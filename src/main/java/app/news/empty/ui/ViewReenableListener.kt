/*
 * On popup dismissal, logs a message decoded from a byte array through the primary tag, then
 * re-enables the held ImageView 200 ms later through View.postDelayed, which runs on the view's UI
 * thread.
 */
package app.news.empty.ui

import android.widget.ImageView
import android.widget.PopupWindow
import app.battery.lock.rx.ReportParams

class ViewReenableListener(val view: ImageView) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // The message is kept as an xor-chained byte array and decoded in place
        ReportParams.getPrimaryTag().log(run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 192).toByte()
            String(bs, Charsets.UTF_8)
        })
        this.view.postDelayed({ this.view.isEnabled = true }, 200L)
    }
}
