/*
 * Loads images into an ImageView through ImageRequests. Both load and loadCached build a Drawable
 * request in loadInto and apply size, placeholder and error options in applyOptions. They differ
 * only in the final call, dontAnimate versus dontTransform. loadInto runs the block before prepare
 * and into, so every option must be set inside the block.
 */
package app.api.impl.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.api.base.image.loader.IImageLoader
import app.image.request.ImageRequest
import app.image.request.ImageRequests

class ImageLoader : IImageLoader {
    override fun load(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) {
            applyOptions(this, width, height, placeholder, error)
            dontAnimate()
        }
        // Always returns true, because nothing about the request's result is checked here.
        return true
    }

    private fun applyOptions(
        request: ImageRequest<Drawable>,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ) {
        // The size is overridden only when both sides are positive; for example, 200x0 keeps the
        // request's own size.
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        // Zero means no resource was given, so the shared empty icon is used for the placeholder
        // instead, and likewise for error below.
        if (placeholder != 0) {
            request.placeholder(placeholder)
        } else {
            request.placeholder(IdManage.api_icon_image_empty)
        }
        if (error != 0) {
            request.error(error)
        } else {
            request.error(IdManage.api_icon_image_empty)
        }
    }


    override fun loadCached(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, model) {
            applyOptions(this, width, height, placeholder, error)
            dontTransform()
        }
        return true
    }

    /**
     * 构建图片请求，由 [block] 配置后加载到 [view].
     */
    fun loadInto(
        view: ImageView,
        model: Any,
        block: ImageRequest<Drawable>.(ImageRequest<Drawable>) -> Unit
    ) {
        val request = ImageRequests.with(view.context).load(model)
        // The request is passed both as receiver and as argument, so the block may use either this
        // or it.
        block(request, request)
        request.prepare()
        request.into(view)
    }
}
