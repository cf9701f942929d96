/*
 * Inflates a single-media native ad layout and gives the base factory only its image view and
 * container, with no title or text views.
 */
package ads.nativead.views

import ads.nativead.binding.SingleMediaNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ad.slot.model.AdCreative
import app.ui.renderer.BaseViewFactory

class SingleMediaNativeRenderer : BaseViewFactory() {

  /**
   * Only createContent sets this lateinit field, so createImageView and createContainer throw if
   * called earlier.
   */
  lateinit var binding: SingleMediaNativeBinding

  override fun createContent(context: Context, parent: ViewGroup,
    resourceGroup: AdCreative): View {
    val factory = LayoutInflater.from(context)
    binding = SingleMediaNativeBinding.inflate(factory, parent, false)
    return binding.root
  }

  override fun createImageView(): ImageView {
    return binding.imageView
  }

  override fun createContainer(): ViewGroup {
    return binding.container
  }
}
