/*
 * Builds an ItemLayout view in code rather than by inflation: a FrameLayout holding one ImageView
 * that shows the given drawable resource, with fixed size, gravity and animation values.
 */
package app.ui.modules.dazibao.feature.items

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.popup.state.ItemLayout

class ImageItemDelegate(val imageResId: Int) : ItemLayout {
    override fun createView(inflater: LayoutInflater): View {
        val context = inflater.context
        // Each createView call builds a new pair of views.
        return FrameLayout(context).apply {
            addView(ImageView(context).apply { setImageResource(imageResId) })
        }
    }

    override val width: Int = -20
    override val height: Int = 0
    override val gravity: Int = 4
    override val animStyle: Int = 48
}
