/*
 * Waits for the continue button's first layout, then places the finger hint over it if the
 * fragment is still visible, storing the view for later removal.
 */
package app.scenes.preappinstall

import android.view.View
import app.di.factories.databinding.ScenesPreAppInstallBinding
import com.tz.gg.zz.utils.FingerHelper

class ScanLayoutChangeListener(private val fragment: ScenesPreAppInstallFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first so the hint is added only once, even though layout changes keep firing.
        v.removeOnLayoutChangeListener(this)
        fragment.takeIf { it.isVisible }?.let {
            val fingerHelper = it.fingerHelper
            it.fingerView = fingerHelper.showOver(
                (it.binding as ScenesPreAppInstallBinding).rootLayout,
                (it.binding as ScenesPreAppInstallBinding).continueButton, 0, 0,
                130.0f
            )
        }
    }
}
