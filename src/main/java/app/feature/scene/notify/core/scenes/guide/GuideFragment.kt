/*
 * Shows the guide as an empty frame. A tap reports this fragment and true to the callback.
 */
package app.feature.scene.notify.core.scenes.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.model2.PairConsumer

/** The guide over the card: a tap on it goes on. */
class GuideFragment : Fragment() {

    /**
     * The host sets this; while it is null, taps do nothing.
     */
    var callback: PairConsumer<Fragment?, Boolean?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // Fires on every tap; nothing stops repeat reports.
        root.setOnClickListener { callback?.accept(this, true) }
        return root
    }
}
