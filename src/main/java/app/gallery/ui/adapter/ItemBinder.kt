/*
 * Loads each item's name into a fixed-height ImageView with Glide and dims the cell to half
 * opacity when ItemRepository's current items list contains the item. Taps go to
 * onItemClickListener and long presses to onItemSelectListener, each with the holder's position
 * and the item.
 */
package app.gallery.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.item.Item
import app.task.ItemRepository
import app.ui.base.BaseRecyclerAdapter
import com.bumptech.glide.Glide

/** A recycled file in the grid: its picture; a click opens it, a long click picks or unpicks it. */
class ItemBinder : BaseRecyclerAdapter<Item, RecyclerView.ViewHolder>() {

    var onItemSelectListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int, data: Any)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            // Height is a third of the parent's width, so a 1080 px wide parent gives 360 px tall
            // cells.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 3)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Item) {
        val image = holder.itemView as ImageView
        Glide.with(image).load(item.name).into(image)
        image.alpha = if (ItemRepository.instance.items.value?.contains(item) == true) 0.5f else 1f
        image.setOnClickListener { onItemClickListener?.onItemClick(it, getPosition(holder), item) }
        // Returning true consumes the long press, so the plain click listener does not also fire.
        image.setOnLongClickListener { onItemSelectListener?.onItemClick(it, getPosition(holder), item); true }
    }
}
