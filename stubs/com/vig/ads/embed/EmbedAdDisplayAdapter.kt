// Stands in for the embed-ad display adapter of the vig ads SDK: it keeps the ad boxes of a page and hands each one to the renderer.
package com.vig.ads.embed

import android.view.View
import android.view.ViewGroup
import app.embed.bridge.EmbedJsBridge
import java.io.Closeable
import java.lang.ref.WeakReference

class EmbedAdDisplayAdapter {

    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    interface Renderer {
        fun render(container: ViewGroup, anchor: Closeable?, type: EmbedAdType)
    }

    var renderer: Renderer? = null
    var jsBridge: EmbedJsBridge? = null
    var innerEmbedBox: WeakReference<ViewGroup>? = null
    var bottomBox: WeakReference<ViewGroup>? = null

    fun displayAd(box: ViewGroup, type: EmbedAdType) {
        when (type) {
            EmbedAdType.INNER_EMBED -> innerEmbedBox = WeakReference(box)
            EmbedAdType.BOTTOM_BOX -> bottomBox = WeakReference(box)
        }
        renderer?.render(box, Closeable {
            box.removeAllViews()
            box.visibility = View.GONE
        }, type)
    }
}
