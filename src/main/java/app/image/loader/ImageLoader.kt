/*
 * Gives a Glide request manager tied to the lifecycle of the view's fragment or activity.
 */
package app.image.loader

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object ImageLoader {
    fun with(view: View): RequestManager = Glide.with(view)
}
