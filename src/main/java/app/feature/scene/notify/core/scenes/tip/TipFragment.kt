/*
 * Shows the scene's secondary content as centered text and reports a tap to the callback with this
 * fragment and true.
 */
package app.feature.scene.notify.core.scenes.tip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.feature.scene.notify.core.scenes.ScenesViewModel
import app.model2.PairConsumer

/** The scene's tip text; a tap on it goes on. */
class TipFragment : Fragment() {

    var callback: PairConsumer<Fragment?, Boolean?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so this is the same model instance that the host and the other
        // scene pages get from that activity.
        val model = ViewModelProvider(requireActivity()).get(ScenesViewModel::class.java)
        val text = TextView(inflater.context)
        text.gravity = Gravity.CENTER
        text.text = model.scene.secondaryContent
        // While callback is null, a tap is ignored; each tap reports again.
        text.setOnClickListener { callback?.accept(this, true) }
        return text
    }
}
