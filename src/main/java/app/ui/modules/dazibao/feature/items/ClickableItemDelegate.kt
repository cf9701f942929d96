/*
 * Supplies an ItemLayout whose view is inflated from a binding and whose guide image forwards
 * clicks to an optional listener, alongside fixed width, height, gravity and animation style
 * values.
 */
package app.ui.modules.dazibao.feature.items

import android.view.LayoutInflater
import android.view.View
import app.ui.common.ext.debounceClicks
import app.ui.modules.dazibao.databinding.DazibaoItemGuideFirstBinding
import app.popup.state.ItemLayout

class ClickableItemDelegate(
    val clickListener: View.OnClickListener?,
) : ItemLayout {
    override fun createView(inflater: LayoutInflater): View {
        return DazibaoItemGuideFirstBinding.inflate(inflater).apply {
            guideImage.debounceClicks {
                // With a null listener, clicks on the image are received but do nothing.
                clickListener?.onClick(it)
            }
        }.root
    }

    override val width: Int = 90
    override val height: Int = -18
    override val gravity: Int = 4
    override val animStyle: Int = 48
}
