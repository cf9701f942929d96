/*
 * Inflates a news-style native ad layout and gives the base factory its image, container, title
 * and subtitle views, all read from the binding that createContent stores.
 */
package ads.nativead.views

import ads.nativead.binding.NewsNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.slot.model.AdCreative
import app.ui.renderer.BaseViewFactory

class NewsNativeRenderer : BaseViewFactory() {

  /**
   * Only createContent sets this lateinit field, so calling any other override before
   * createContent throws.
   */
  lateinit var binding: NewsNativeBinding

  override fun createContent(context: Context, parent: ViewGroup, resourceGroup: AdCreative): View {
    val factory = LayoutInflater.from(context)
    // Passing false leaves the root unattached, with the parent supplying only layout parameters.
    binding = NewsNativeBinding.inflate(factory, parent, false)
    return binding.root
  }

  override fun createImageView(): ImageView {
    return binding.imageView
  }

  override fun createContainer(): ViewGroup {
    return binding.container
  }

  override fun createSubtitleView(): TextView {
    return binding.subtitleView
  }

  override fun createTitleView(): TextView {
    return binding.titleView
  }
}
