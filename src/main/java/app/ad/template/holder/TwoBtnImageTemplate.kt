/*
 * Builds an image ad view with a button, giving the base factory its container, caption, subtitle,
 * title and image views. Button clicks are forwarded to an optional listener. createContent
 * inflates the layout, stores the lateinit binding that every getter reads and wires the button,
 * so it must run before any getter. Calling it again replaces the binding.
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
import app.ad.template.databinding.TwoBtnImageBinding
import app.ad.template.R
import support.config.AdConfig
import support.config.AdConfig2

class TwoBtnImageTemplate : BaseViewFactory() {



    /**
     * 布局对应的 ViewDataBinding 对象。
     */
    lateinit var binding: TwoBtnImageBinding
    /**
     * Read at click time rather than when the button is wired, so it may be assigned before or
     * after createContent. While it is null, button clicks do nothing.
     */
    var clickListener: View.OnClickListener? = null
    override fun createContainer(): ViewGroup {
        return binding.container
    }

    /**
     * 创建一个视图并返回
     */
    override fun createContent(context: Context, parent: ViewGroup, adCreative: AdCreative): View {
        val layoutInflater = LayoutInflater.from(context)
        val layout = TwoBtnImageBinding.layoutId
        val config: AdConfig? = AdConfig2.defaultConfig
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.ad__tmpl_two_btn_image,
            parent,
            false,
            null
        )
        // The wrapper is used instead of passing clickListener directly, so a listener set later
        // still receives this button's clicks along with the clicked view.
        binding.button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 处理点击事件
                clickListener?.onClick(v)
            }
        })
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
     * 返回 ImageView.
     */
    override fun createImageView(): ImageView {
        return binding.image
    }


}
