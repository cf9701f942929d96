/*
 * Supplies a BaseViewFactory with views from one inflated gallery native render layout, where
 * createContent stores the binding and the container, title and caption getters read from it, so
 * createContent must run before any of them.
 */
package app.ui.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import ad.slot.model.AdCreative
import app.gallery.ui.binding.GalleryNativeRenderBinding
import app.ui.renderer.BaseViewFactory

/**
 * Inflates the gallery native render layout and exposes its container and text views.
 */

internal class SwipeViewHolder: BaseViewFactory() {

    /**
     * Assigned only in createContent, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GalleryNativeRenderBinding

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createContent(context: Context, parent: ViewGroup, creative: AdCreative): View {
        val inflater = LayoutInflater.from(context)
        // Passing false leaves attaching the root to parent to the caller.
        binding = GalleryNativeRenderBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun createTitleView(): TextView {
        return binding.titleView
    }

    override fun createCaptionView(): TextView {
        return binding.captionView
    }

}
