/*
 * Builds a small tile ad view from a data-bound layout and gives the base factory its caption,
 * subtitle, title and icon views. Unlike the card templates, it overrides no container or image
 * view. createContent must be called before any view getter, because it assigns the lateinit
 * binding they all read.
 */
package app.ad.template.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ad.slot.model.AdCreative
import app.ui.renderer.BaseViewFactory
import app.ad.template.databinding.MiniTileBinding
import app.ad.template.R
import support.config.AdConfig
import support.config.AdConfig2

class MiniTileTemplate : BaseViewFactory() {
    /**
     * 布局对应的 ViewDataBinding 对象。
     */
    lateinit var binding: MiniTileBinding

    /**
     * 创建一个视图并返回
     */
    override fun createContent(context: Context, parent: ViewGroup, adCreative: AdCreative): View {
        val layoutInflater = LayoutInflater.from(context)
        val layout = MiniTileBinding.layoutId
        val config: AdConfig? = AdConfig2.defaultConfig
        // The layout is inflated without being attached to parent, so the caller adds the root.
        // The new binding replaces any earlier one.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.ad__tmpl_mini_tile,
            parent,
            false,
            null
        )

        return binding.root

    }

    /**
     * 返回 CaptionView.
     */
    override fun createCaptionView(): TextView {
        return binding.caption
    }

    /**
     * 返回 SubtitleView.
     */
    override fun createSubtitleView(): TextView {
        return binding.subtitle
    }

    /**
     * 返回 TitleView.
     */
    override fun createTitleView(): TextView {
        return binding.title
    }


    /**
     * Returns the icon from the current binding, which is the only ImageView this template
     * exposes.
     */
    override fun createIconView(): ImageView {
        return binding.icon

    }

}
