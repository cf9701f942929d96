/*
 * Inflates the full native ad layout, starts its animation view looping without end, and hands
 * each bound child view to the BaseViewFactory getters. createContent must run before any getter,
 * because every getter reads the lateinit binding.
 */
package ads.nativead.views

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.nativead.databinding.FullNativeAdBinding
import ad.slot.model.AdCreative
import ads.util.codec.TextDecoder
import app.text.StringDecoder
import app.ui.renderer.BaseViewFactory

/**
 * Full Native Ad View Holder - inflates the full native ad layout and plays its looping animation
 */
class FullNativeAdViewHolder : BaseViewFactory() {
    /**
     * Set only in createContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FullNativeAdBinding

    override fun createContainer() = binding.container
    override fun createIconView() = binding.icon
    override fun createTitleView() = binding.title
    override fun createSubtitleView() = binding.subtitle
    override fun createImageView() = binding.image
    override fun createClickTarget() = binding.clickTarget

    override fun createContent(context: Context, parent: ViewGroup,creative: AdCreative): View {
        // attachToParent is false, so the caller decides when the returned root joins parent; the
        // creative argument is not read here.
        binding = FullNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.animationView.apply {
            // The asset folder and animation source are both decoded at runtime from byte arrays
            // with numeric keys.
            setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 35))
            setAnimation(TextDecoder.decode(byteArrayOf(), 232))
            // Repeat count INFINITE keeps the animation looping after each pass ends.
            setRepeatCount(ValueAnimator.INFINITE)
            playAnimation()
        }
        return binding.root
    }
}
