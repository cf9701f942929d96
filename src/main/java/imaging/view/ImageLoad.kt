/*
 * Lets an ImageView show a drawable resource by id, through setImageResource.
 */
package imaging.view

import android.widget.ImageView
import androidx.annotation.DrawableRes

fun ImageView.load(@DrawableRes resId: Int) = setImageResource(resId)
