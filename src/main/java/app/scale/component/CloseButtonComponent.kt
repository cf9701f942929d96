/*
 * Supplies the guide with a close icon built in code; tapping it runs the listener passed in.
 */
package app.scale.component

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.mc.cpyr.guide.Guide

class CloseButtonComponent(private val listener: View.OnClickListener) : Guide.Component {

    override fun getView(inflater: LayoutInflater): View =
        ImageView(inflater.context).apply {
            // The platform's built-in close icon, so no app drawable is needed.
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(listener)
        }
}
