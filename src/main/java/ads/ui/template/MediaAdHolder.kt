/*
 * Works like the image-and-text holder with a media layout and no subtitle view: createContent
 * fills the lateinit binding, and the title, image, caption and container accessors are valid only
 * after it.
 */
package ads.ui.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import support.config.AdConfig
import support.config.AdConfig2

import app.di.factories.LayoutIds
import app.di.factories.databinding.ViewUtils

import app.ui.renderer.BaseViewFactory
import ad.slot.model.AdCreative

class MediaAdHolder : BaseViewFactory() {

    lateinit var binding: ViewUtils

    override fun createTitleView(): TextView =
        binding.title

    override fun createImageView(): ImageView =
        binding.image

    override fun createCaptionView(): TextView =
        binding.caption

    override fun createContainer(): ViewGroup =
        binding.container

    override fun createContent(context: Context, parent: ViewGroup, creative: AdCreative): View {
        val inflater = LayoutInflater.from(context)
        val defaultConfig: AdConfig? = AdConfig2.defaultConfig
        // Passing false leaves attaching the returned root to the caller.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.nf__ad_tmpl_media_p, parent, false, null)
        return binding.root
    }
}
