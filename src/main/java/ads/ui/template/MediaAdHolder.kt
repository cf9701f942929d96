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
import app.di.factories.databinding.ViewUtils

import app.ui.renderer.BaseViewFactory
import ad.slot.model.AdCreative

class MediaAdHolder : BaseViewFactory() {

    lateinit var binding: ViewUtils

    override val titleView: TextView
        get() = binding.title

    override val imageView: ImageView
        get() = binding.image

    override val captionView: TextView
        get() = binding.caption

    override val container: ViewGroup
        get() = binding.container

    override fun createContent(context: Context, parent: ViewGroup, creative: AdCreative): View {
        val inflater = LayoutInflater.from(context)
        val flags = ViewUtils.flags
        val defaultConfig: AdConfig = AdConfig2.defaultConfig
        binding = ViewDataBinding.inflateInternal(inflater, LayoutIds.nf__ad_tmpl_media_p, parent, false, null)
        return binding.root
    }
}
