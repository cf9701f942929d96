/*
 * setIcon hands resId straight to setImageResource, giving the image view that resource.
 */
package common.ui.image.ext

import android.widget.ImageView

fun ImageView.setIcon(resId: Int) = setImageResource(resId)
