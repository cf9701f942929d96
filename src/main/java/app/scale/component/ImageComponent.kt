/*
 * Supplies the guide with an ImageView built in code that shows the drawable resource given at
 * construction.
 */
package app.scale.component

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.mc.cpyr.guide.Guide

class ImageComponent(@DrawableRes private val imageRes: Int) : Guide.Component {

    override fun getView(inflater: LayoutInflater): View =
        ImageView(inflater.context).apply { setImageResource(imageRes) }
}
