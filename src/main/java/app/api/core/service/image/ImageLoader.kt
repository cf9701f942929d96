/*
 * Declares image loading into an ImageView. Both calls report success as a Boolean, and load's
 * size and resource arguments default to zero.
 */
package app.api.core.service.image

import android.widget.ImageView

internal interface ImageLoader {
    fun load(
        imageView: ImageView,
        url: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): Boolean

    fun loadCached(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean

}
