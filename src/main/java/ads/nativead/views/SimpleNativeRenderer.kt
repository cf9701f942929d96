/*
 * Inflates a simple native ad layout and gives the base factory its image, container, title and
 * caption views, each read from the binding that createContent stores, so createContent must run
 * first.
 */
package ads.nativead.views

import ads.nativead.binding.SimpleNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.slot.model.AdCreative
import app.ui.renderer.BaseViewFactory

class SimpleNativeRenderer : BaseViewFactory() {

  lateinit var binding: SimpleNativeBinding

  override fun createContent(context: Context,
    parent: ViewGroup,
    resourceGroup: AdCreative): View {
    val factory = LayoutInflater.from(context)
    // Passing false leaves the root unattached, with the parent supplying only layout parameters,
    // and each call replaces the previous binding.
    binding = SimpleNativeBinding.inflate(factory, parent, false)
    return binding.root
  }

  override fun createImageView(): ImageView {
    return binding.imageView
  }

  override fun createContainer(): ViewGroup {
    return binding.container
  }

  override fun createCaptionView(): TextView {
    return binding.captionView
  }

  override fun createTitleView(): TextView {
    return binding.titleView
  }
}
