/*
 * Binds media items as selectable thumbnail rows in a RecyclerView list. onCreateViewHolder
 * inflates the row layout through data binding and wraps its root in MediaViewHolder. A tap on the
 * row passes that row's item to onItemClick. bindData sets the overlay, starts the Glide thumbnail
 * load, reflects the shared SelectionStore in the select box and writes the size text. Select-box
 * taps go to SelectClickListener, which receives the holder, the item and a selection flag.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model2.MediaItem

import app.ui.base.mvvm.BaseBindingAdapter

import app.lottie.text.StringBuilderDecoder

import app.selection.SelectionStore

import app.cleanup.res.CleanDrawableIds
import app.cleanup.res.CleanLayoutIds

import app.cleanup.res.databinding.CleanupItemMediaChildBinding

import app.util.format.SizeFormatter

import kotlin.jvm.internal.Ref

import com.bumptech.glide.Glide

class CleanupMediaAdapter(
    @JvmField var onItemClick: ((MediaItem) -> Unit)?
) : BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, CleanLayoutIds.cleanup_item_media_child, parent, false).root
        return MediaViewHolder(itemView)
    }

    inner class MediaViewHolder(itemView: View) : BindingViewHolder<MediaItem, androidx.databinding.ViewDataBinding>(itemView) {
        val outerAdapter get() = this@CleanupMediaAdapter
        init {
            itemView.setOnClickListener {
                // The item is looked up by layoutPosition in adapterItems, so the click targets
                // the row as it is currently drawn.
                onItemClick?.invoke(adapterItems[layoutPosition] as MediaItem)
            }
        }

        override fun bindData(item: MediaItem?) {
            // A null item returns before any view is touched, so a recycled row keeps whatever it
            // showed last.
            item ?: return
            val b = binding as CleanupItemMediaChildBinding
            // shared with the select listener so it sees the current selection state
            val selected = Ref.BooleanRef()
            selected.element = false
            // Only level 3 shows the overlay, and every other level sets it to GONE so a recycled
            // row drops an overlay from earlier.
            if (item.level == 3) {
                b.overlay.visibility = View.VISIBLE
            } else {
                b.overlay.visibility = View.GONE
            }

            // thumbnail(0.3f) shows a preview at 30% of the full size while the full bitmap loads.
            val request = Glide.with(b.shadowView)
                .asBitmap()
                .thumbnail(0.3f)
            val header = item.header

            // The image source is the header's artist value, and a missing header passes null to
            // load.
            request.load(header?.artist)
                .into(b.shadowView)

            // Both branches set the background, so a recycled row never keeps the previous item's
            // selected look.
            if (SelectionStore.instance.selected.contains(item)) {
                selected.element = true
                b.selectBox.setBackgroundResource(CleanDrawableIds.cleanup_box_recovery_selet)
            } else {
                b.selectBox.setBackgroundResource(CleanDrawableIds.cleanup_box_recovery_nor)
            }
            b.selectBox.setOnClickListener(SelectClickListener(this, selected, item))

            val size = item.end
            val sizeView = b.sizeView
            // The size text is the formatted number followed by its unit, appended to the builder
            // returned here.
            val builder = StringBuilderDecoder.decodeToBuilder(byteArrayOf(), 107, sizeView)
            sizeView.text = builder
                .append(SizeFormatter.formatSize(size))
                .append(SizeFormatter.formatUnit(size))
                .toString()
        }

    }
}
