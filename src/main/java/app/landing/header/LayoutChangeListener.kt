/*
 * One-shot layout listener that replaces the report fragment's header view with a new one once the
 * observed view lays out. The new header is anchored in the guide container.
 */
package app.landing.header

import android.view.View
import app.common.di.component.core.holder.AppComponentHolder
import app.util.strings.codec.core.StringHelper

// Re-places the header view once the layout has been measured.
class LayoutChangeListener : View.OnLayoutChangeListener {
    val fragment: LandingHeaderReportFragment

    constructor(fragment: LandingHeaderReportFragment) {
        this.fragment = fragment
    }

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
        // Unregistering first makes the listener run only once for each time it is added.
        v.removeOnLayoutChangeListener(this)
        fragment.getManager().removeFromParent(fragment.headerView)
        // The offset argument is -30 scaled by density and truncated toward zero: at density 2,
        // -60 + 0.5 = -59.5 becomes -59.
        fragment.headerView = fragment.getManager().showAt(
            fragment.mBinding.clGuideContainer,
            fragment.mBinding.clGuideAnchor,
            20,
            (StringHelper.displayMetrics(
                byteArrayOf(), 40,
                AppComponentHolder.baseAppComponent.context().resources
            ).density * -30f + 0.5f).toInt(),
            100f
        )
    }
}
