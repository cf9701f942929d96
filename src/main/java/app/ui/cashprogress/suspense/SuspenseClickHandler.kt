/*
 * Passes a click on a SuspenseMoneyView to its listener's onMoneyClick with the view's money and
 * positionTag, always giving true as the last argument. When no listener is set, nothing happens.
 */
package app.ui.cashprogress.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseClickHandler(val suspenseView: SuspenseMoneyView) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (suspenseView.listener != null) {
            val v = suspenseView.listener
            if (v != null) {
                v.onMoneyClick(
                    suspenseView,
                    suspenseView.money,
                    suspenseView.positionTag, true
                )
            }
        }
    }
}
