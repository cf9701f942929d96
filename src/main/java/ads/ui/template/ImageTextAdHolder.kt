package ads.ui.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import oOOoOoO0.oooooOOO.AdConfig
import oOOoOoO0.oooooOOO.AdConfig2

import app.di.factories.LayoutIds
import app.di.factories.databinding.CleanupItem

import app.ui.renderer.BaseViewFactory
import ad.slot.model.AdCreative

class ImageTextAdHolder : BaseViewFactory() {

    lateinit var binding: CleanupItem

    override val titleView: TextView
        get() = binding.title

    override val subtitleView: TextView
        get() = binding.subtitle

    override val imageView: ImageView
        get() = binding.image

    override val captionView: TextView
        get() = binding.caption

    override val container: ViewGroup
        get() = binding.container

    override fun createContent(context: Context, parent: ViewGroup, creative: AdCreative): View {
        val inflater = LayoutInflater.from(context)
        val flags = CleanupItem.flags
        val defaultConfig: AdConfig = AdConfig2.defaultConfig
        binding = ViewDataBinding.inflateInternal(inflater, LayoutIds.nf__ad_tmpl_image_text, parent, false, null)
        return binding.root
    }
}
