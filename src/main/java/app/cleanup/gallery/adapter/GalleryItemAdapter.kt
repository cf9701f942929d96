/*
 * Displays each ContentRecord as a gallery cell. The adapter inflates the item layout, and each
 * view holder loads the record's artist value as a thumbnail and shows or hides a cover overlay.
 * Clicks go through ClickDebouncer and then to the adapter's optional onItemClickListener, along
 * with the position and record.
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
import app.cleanup.gallery.databinding.CleanupxItemGalleryBinding
import app.data.parcel.ContentRecord
import app.ui.base.mvvm.BaseBindingAdapter
import app.image.loader.ImageLoader
import strings.codec.StringDecoder

class GalleryItemAdapter : BaseBindingAdapter<ContentRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // The layout is inflated without attaching it to the parent (false), because RecyclerView
        // attaches item views itself; only the root view is handed to the holder.
        return GalleryItemViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.cleanupx_item_gallery, group, false).root)
    }

    inner class GalleryItemViewHolder(view: View) : BindingViewHolder<ContentRecord, CleanupxItemGalleryBinding>(view) {

        init {
            ClickDebouncer.debounceClicks(view) {
                onItemClickListener?.run {
                    // layoutPosition is read when the click arrives rather than when the holder is
                    // bound, so the lookup uses the item the holder shows at that moment.
                    onItemClick(it, layoutPosition, adapter.items[layoutPosition] as ContentRecord)
                }
            }
        }

        override fun bindData(data: ContentRecord?) {
            // A null record returns early and leaves the holder's previous image and overlay
            // visibility unchanged.
            val t = data ?: return

            val coilImageView = (binding as CleanupxItemGalleryBinding).imageView
            ImageLoader.with(coilImageView).asDrawable()
                .load(t.artist).sizeMultiplier(0.33f)
                .centerCrop().into(coilImageView)


            val coverOverlay = (binding as CleanupxItemGalleryBinding).coverOverlay

            // The overlay is shown only when the cover URL equals the marker value
            if(t.coverUrl==StringDecoder.decodeToString(byteArrayOf(), 36)){
                coverOverlay.visibility = View.VISIBLE
            }else{
                coverOverlay.visibility = View.GONE
            }
        }

    }
}
