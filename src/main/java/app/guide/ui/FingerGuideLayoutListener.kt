/*
 * Waits for a view's layout and then, if the fragment is still visible, shows a finger guide over
 * its content layout and action button, storing the result in fragment.rootView. The listener
 * removes itself first, so a later relayout never shows the guide again.
 */
package app.guide.ui

import android.view.View
import com.tz.gg.zz.utils.FingerHelper

class FingerGuideLayoutListener(
    @JvmField val fragment: BatteryPreFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        // Skips the guide if the fragment is no longer visible when layout finishes.
        if (this.fragment.isVisible) {
            fragment.rootView =
                FingerHelper.showOver(
                    fragment.fingerHelperLazy.value,
                    fragment.viewModelLazy.contentLayout,
                    fragment.viewModelLazy.actionButton,
                    0,
                    0,
                    130.0f,
                    12
                )
        }
    }
}
