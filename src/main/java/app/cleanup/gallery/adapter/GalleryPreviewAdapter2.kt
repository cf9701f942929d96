/*
 * Binds Item entries into preview rows. Glide loads each item's name as the image source into the
 * thumbnail. A tappable image view is shown only when the item's path equals the string returned
 * by the decoder call.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.LayoutRes
import app.data.item.Item
import app.cleanup.gallery.databinding.GalleryPreviewBinding
import app.ui.base.mvvm.BaseBindingAdapter
import app.lottie.codec.Base64Decoder
import com.bumptech.glide.Glide

class GalleryPreviewAdapter2() : BaseBindingAdapter<Item>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated unattached, because RecyclerView adds it to the parent itself.
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.cleanupx_item_gallery_preview, group, false).root
        return GalleryPreviewViewHolder(view)
    }

    inner class GalleryPreviewViewHolder(itemView: View) : BindingViewHolder<Item, GalleryPreviewBinding>(itemView) {
        val outer get() = this@GalleryPreviewAdapter2

        override fun bindData(data: Item?) {
            // Null data returns early and leaves the previous binding in place.
            val item = data ?: return
            val viewBinding = binding as GalleryPreviewBinding
            // thumbnail(0.33f) shows a one-third-size version while the full image loads, and
            // centerCrop fills the view.
            Glide.with(viewBinding.thumbnail)
                .load(item.name)
                .thumbnail(0.33f)
                .centerCrop()
                .into(viewBinding.thumbnail)
            // The clickable image is shown only for the item whose path matches the encoded value
            if (item.path == Base64Decoder.decodeBase64(byteArrayOf(), 37)) {
                viewBinding.image.visibility = View.VISIBLE
                // A new listener built with this holder is attached on every matching bind.
                viewBinding.image.setOnClickListener(ItemClickListener(this))
            } else {
                // A listener from an earlier bind stays on the view, but a GONE view gets no taps.
                viewBinding.image.visibility = View.GONE
            }

        }
    }

}
