package app.api.core.service.image

import android.widget.ImageView

internal interface ImageLoader {
    fun load(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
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
