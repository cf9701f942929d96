/*
 * Inflates the tip native ad layout and exposes its icon, title, image and click target to
 * BaseViewFactory; it starts no animation and does not read the creative.
 */
package ads.nativead.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.nativead.databinding.TipNativeAdBinding
import ad.slot.model.AdCreative
import app.ui.renderer.BaseViewFactory

/**
 * Tip Native Ad View Holder - Extends BaseViewFactory
 */
class TipNativeAdViewHolder : BaseViewFactory() {
    /**
     * Assigned in createContent, so the four getters fail if called before it.
     */
    private lateinit var binding: TipNativeAdBinding

    override fun createIconView() = binding.icon
    override fun createTitleView() = binding.title
    override fun createImageView() = binding.image
    override fun createClickTarget() = binding.clickTarget

    override fun createContent(context: Context, parent: ViewGroup, creative: AdCreative): View {
        binding = TipNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
