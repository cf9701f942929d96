/*
 * Displays each ContentRecord as a preview cell. The adapter inflates the preview layout, and each
 * view holder loads the record's artist value into the image view and shows or hides a cover
 * overlay. Clicks go through ClickDebouncer and then to the adapter's optional
 * onItemClickListener, along with the current position and its record.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.network.ui.ClickDebouncer
import app.gallery.ui.LayoutRes
import app.cleanup.gallery.databinding.CleanupxItemGalleryPreviewBinding
import app.data.parcel.ContentRecord
import app.ui.base.mvvm.BaseBindingAdapter
import app.image.loader.ImageLoader
import strings.codec.StringDecoder

class GalleryPreviewAdapter : BaseBindingAdapter<ContentRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // The layout is inflated with attachToParent set to false, because RecyclerView adds item
        // views itself; only the root view reaches the holder.
        return GalleryPreviewViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.cleanupx_item_gallery_preview, group, false).root)
    }

    inner class GalleryPreviewViewHolder(view: View) : BindingViewHolder<ContentRecord, CleanupxItemGalleryPreviewBinding>(view) {
        init {
            ClickDebouncer.debounceClicks(view) {
                onItemClickListener?.run {
                    // layoutPosition is looked up at click time, so the record passed on is the
                    // one now shown in this holder, even after the list changes.
                    onItemClick(it, layoutPosition, adapter.items[layoutPosition] as ContentRecord)
                }
            }
        }

        override fun bindData(data: ContentRecord?) {
            // A null record exits before any view is touched, so the holder keeps the image and
            // overlay state it had before.
            val t = data ?: return
            val coilImageView = (binding as CleanupxItemGalleryPreviewBinding).imageView
            ImageLoader.with(coilImageView).load(t.artist).sizeMultiplier(0.33f)
                .centerCrop().into(coilImageView)

            val coverOverlay = (binding as CleanupxItemGalleryPreviewBinding).coverOverlay

            // The overlay is shown only when the cover URL equals the marker value
            if(t.coverUrl==StringDecoder.decodeToString(byteArrayOf(), 162)){
                coverOverlay.visibility = View.VISIBLE
            }else{
                coverOverlay.visibility = View.GONE
            }
        }
    }
}
