/*
 * Renders category header rows for a RecyclerView list of Settings3 items, each with an arrow
 * whose direction follows the item's enabled flag and a title picked by its count. Tapping the
 * header passes the enabled flag, the item and its count to the onSelect callback given at
 * construction, so the owner decides what happens next.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.CleanDrawableIds
import app.cleanup.CleanLayoutIds
import app.cleanup.databinding.GuideBinding
import app.model3.Settings3
import app.ui.base.mvvm.BaseBindingAdapter

class CategoryAdapter(var onSelect: (checked: Boolean,subTitle:Settings3,position:Int) -> Unit) : BaseBindingAdapter<Settings3>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The row is inflated unattached to the parent because RecyclerView attaches item views
        // itself, and only the root view goes to the holder.
        return CategoryViewHolder(androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, CleanLayoutIds.cleanup_item_media_catogry, parent, false).root)
    }

    inner class CategoryViewHolder(view: View) : BindingViewHolder<Settings3, androidx.databinding.ViewDataBinding>(view) {
        val adapter get() = this@CategoryAdapter

        override fun bindData(item: Settings3?) {
            // A null item returns early and leaves whatever the recycled row showed before.
            item ?: return
            if (item.enabled) {
                (binding as GuideBinding).ivArrow.setBackgroundResource(CleanDrawableIds.cleanup_icon_arrow_down_black)
            } else {
                (binding as GuideBinding).ivArrow.setBackgroundResource(CleanDrawableIds.cleanup_icon_arrow_up_black)
            }

            (binding as GuideBinding).layoutHeader.setOnClickListener { onSelect(item.enabled, item, item.count) }
            // Title depends on the category number
            when (item.count) {
                // A count outside one to four sets no title, so a recycled holder keeps the text
                // of the item it showed last.
                1 -> (binding as GuideBinding).tvTitle.text = app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(),103)
                2 -> (binding as GuideBinding).tvTitle.text = app.strings.StringDecoder.decodeBytes(byteArrayOf(), 213)
                3 -> (binding as GuideBinding).tvTitle.text = app.strings.StringDecoder.decodeBytes(byteArrayOf(), 15)
                4 -> (binding as GuideBinding).tvTitle.text = app.strings.StringDecoder.decodeBytes(byteArrayOf(), 224)
            }
        }
    }
}
