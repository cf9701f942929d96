/*
 * Holds one helper that sets an ImageView's image resource.
 */
package common.core.util.ext

import android.widget.ImageView

object Coroutines {
    fun setImageRes(view: ImageView, res: Int) = view.setImageResource(res)
}
