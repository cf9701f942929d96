/*
 * Image view for ad pictures that starts loading its URL only after layout, sizing the request
 * from the laid-out bounds. Setting a new URL resets the load flag and requests layout, so the
 * next layout pass starts the load.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import java.util.concurrent.atomic.AtomicBoolean
import app.api.core.service.image.ImageLoaderImpl
import kotlin.math.max

internal class AdImageView(context: Context) : AppCompatImageView(context) {

    var imageUrl = ""
        set(value) {
            if (value != field) {
                field = value
                loadStarted.set(false)
                requestLayout()
            }
        }

    /**
     * Set by compareAndSet in onLayout so a given URL starts loading at most once; only the
     * imageUrl setter clears it.
     */
    var loadStarted = AtomicBoolean(false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            // The fallback applies only when both sides are zero or negative. At density 3 it asks
            // for 1080x1920.
            if (width <= 0 && height <= 0) {
                val restWidth = (360f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val restHeight = (640f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ImageLoaderImpl.getInstance().load(
                    this, imageUrl, restWidth, restHeight, 0, 0
                )
                return
            }
            // Requests a square sized to the longer side. For example, 300x200 bounds load at
            // 300x300.
            val max = max(width, height)
            ImageLoaderImpl.getInstance().load(
                this,
                imageUrl,
                max,
                max,
                0,
                0
            )
        }
    }
}
