/*
 * Waits for one layout pass, then highlights the fragment's button through FingerHelper.showOver
 * and stores the result in the fragment's highlightView.
 */
package app.scene.listener

import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.tz.gg.zz.utils.FingerHelper

class LayoutChangeListener(@JvmField val fragment: ScenePreviewFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detaching first makes this body run once, though the view keeps laying out.
        view.removeOnLayoutChangeListener(this)
        // A fragment that is not visible is skipped and highlightView stays as it was;
        // fingerHelperLazy.value creates the helper on first read.
        if (fragment.isVisible) {
            val fingerHelper = fragment.fingerHelperLazy.value
            val container: ConstraintLayout = fragment.binding().container
            val contentView: Button = fragment.binding().button
            fragment.highlightView = FingerHelper.showOver(
                fingerHelper,
                container,
                contentView,
                0,
                0,
                130f,
                12,
            )
        }
    }
}
