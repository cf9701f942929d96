/*
 * Places the fragment's finger hint over its confirm button after the button's next layout, for
 * when the fragment was first shown before that layout happened.
 */
package app.ui.scenes.preapk

import android.view.View
import app.di.factories.binding.ScenesPreApkBinding

internal class FingerLayoutListener(private val fragment: ScenesPreApkFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregisters itself first so that later layout passes add no extra hint.
        v.removeOnLayoutChangeListener(this)
        fragment.run {
            if (isVisible) {
                fingerView = fingerHelper.showOver(
                    (binding as ScenesPreApkBinding).rootLayout,
                    (binding as ScenesPreApkBinding).confirmButton,
                    size = 130f
                )
            }
        }
    }
}
