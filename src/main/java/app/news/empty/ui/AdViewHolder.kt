/*
 * Supplies the base view factory with the views of a content ad layout. createContent inflates the
 * binding, and every other override returns a view from it. So createContent must run first, or
 * reading the lateinit binding throws.
 */
package app.news.empty.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.slot.model.AdCreative
import app.ui.renderer.BaseViewFactory
import app.news.lock.screen.res.databinding.EsContentAdViewBinding
import android.widget.ImageView
import android.widget.TextView

/**
 * Inflates the content ad layout and exposes its views.
 */
class AdViewHolder : BaseViewFactory() {

    /**
     * Assigned only in createContent. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EsContentAdViewBinding

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createContent(context: Context, parent: ViewGroup, ad: AdCreative): View {
        // attachToRoot is false, so the root comes back unattached and the caller attaches it. The
        // ad argument is not used here.
        binding = EsContentAdViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun createCaptionView(): TextView {
        return binding.captionView
    }

    override fun createSubtitleView(): TextView {
        return binding.subtitleView
    }

    override fun createTitleView(): TextView {
        return binding.titleView
    }

    override fun createImageView(): ImageView {
        return binding.imageView
    }

    override fun createIconView(): ImageView {
        return binding.iconView
    }
}
