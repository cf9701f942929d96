/*
 * Passes image loads to whatever ImageLoader its ValueHolder base currently holds. Each call first
 * goes through getDelegate. When no loader is held, getDelegate logs an info line through
 * DefaultLog, and the call returns false without loading. loadWithOptions turns one size into
 * equal width and height and then calls load.
 */
package app.api.core.service.image

import android.widget.ImageView
import app.api.manager.ValueHolder
import app.model2.ActionConsumer
import app.logging.sink.info
import app.util.text.bytes.codec.ByteStringDecoder
import common.util.lazy.factory.LazyFactory
import text.codec.StringDecoder

internal class ImageLoaderImpl : ValueHolder<ImageLoader>(), ImageLoader {
    /**
     * Returns the held value unchanged and only adds a log line when it is null, so a null still
     * reaches the caller.
     */
    private fun getDelegate(traceId: ActionConsumer<*>? = null): ImageLoader? {
        return value.also {
            if (it == null) {
                DefaultLog.info(
                    ByteStringDecoder.decode(byteArrayOf(), 253),
                    StringDecoder.decodeBytes(byteArrayOf(), 119)
                )
            }
        }
    }

    override fun load(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        // With no delegate the ?. call yields null, which ?: turns into false.
        return getDelegate()?.load(imageView, url, width, height, placeholderRes, errorRes) ?: false
    }

    override fun loadCached(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        return getDelegate()?.loadCached(imageView, url, width, height, placeholderRes, errorRes) ?: false
    }

    fun loadWithOptions(
        imageView: ImageView,
        url: Any,
        size: Int = 0,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): Boolean {
        // A size of 200 becomes width 200 and height 200, and the default 0 passes 0 for both.
        return load(imageView, url, size, size, placeholderRes, errorRes)
    }

    companion object {
        private val instance = LazyFactory.create { ImageLoaderImpl() }
        fun getInstance() = instance.value

        init {
            StringDecoder.decodeBytes(byteArrayOf(), 95)
        }
    }
}
