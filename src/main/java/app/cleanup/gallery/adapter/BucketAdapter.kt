/*
 * Lists bucket items in a RecyclerView. Each row is inflated from a data-binding layout and filled
 * by bindData with a rounded thumbnail or a placeholder, a label and a check icon. Taps are
 * debounced and passed to the adapter's item click listener along with the row position and its
 * item.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.network.ui.ClickDebouncer
import app.cleanup.gallery.DrawableRes
import app.gallery.ui.LayoutRes
import app.cleanup.gallery.databinding.BucketBinding
import app.cleanup.gallery.model.BucketItem
import app.ui.base.mvvm.BaseBindingAdapter
import app.ui.common2.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class BucketAdapter :
    BaseBindingAdapter<BucketItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; only the root view
        // goes to the holder.
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.cleanupx_item_bucket, viewGroup, false).root
        return BucketViewHolder(
            view
        )
    }

    inner class BucketViewHolder(itemView: View) :
        BindingViewHolder<BucketItem, BucketBinding>(itemView) {

        init {
            // The debounce is set once per holder, so recycled rows keep it. The item is looked up
            // by layoutPosition when the tap happens, not captured at bind time.
            ClickDebouncer.debounceClicks(itemView) {
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as BucketItem)
            }
        }

        override fun bindData(data: BucketItem?) {
            // A null item returns at once and leaves the row showing whatever it was last bound
            // to.
            val item = data ?: return
            val viewBinding = binding as BucketBinding
            // The 8dp corner radius is converted to pixels so corners look the same on every
            // screen density.
            val radius = DensityUtils.dpToPx(8.0f)
            // override bounds the decoded bitmap to 300dp by 300dp in pixels, whatever the source
            // image size.
            val roundedCornersTransformation = RequestOptions().transform(
                RoundedCorners(
                    radius
                )
            ).override(DensityUtils.dpToPx(300.0f), DensityUtils.dpToPx(300.0f))

            // A null or empty url shows the placeholder view and loads nothing.
            if (item.url.isNullOrEmpty()) {
                viewBinding.placeholder.visibility = View.VISIBLE
                viewBinding.image.visibility = View.GONE
            } else {
                viewBinding.placeholder.visibility = View.GONE
                viewBinding.image.visibility = View.VISIBLE
                // The same drawable covers both the loading and the failed states.
                Glide.with(viewBinding.thumbnail)
                    .asBitmap()
                    .load(item.url)
                    .apply(roundedCornersTransformation)
                    .placeholder(DrawableRes.cleanup_gallery_images_placeholder)
                    .error(DrawableRes.cleanup_gallery_images_placeholder)
                    .into(viewBinding.thumbnail)
            }
            viewBinding.nameText.text = item.label
            // Both branches set the visibility, because a recycled holder would otherwise keep the
            // check icon state of its previous item.
            if (item.hasToken) {
                viewBinding.checkIcon.visibility = View.VISIBLE
            } else {
                viewBinding.checkIcon.visibility = View.GONE
            }
        }
    }
}
