/*
 * Displays BaseCard entries as RecyclerView rows with a width-scaled preview image.
 * onCreateViewHolder inflates the row and builds ImageFeedViewHolder, which finds its views,
 * installs the click handler and sizes the image once; onBindViewHolder fills the text, stores the
 * card in item for that handler, and binds the card's first items element to the image.
 */
package account.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.AdapterBase
import app.di.factories.BaseCard
import app.di.factories.LayoutIds
import app.di.factories.ViewIds
import app.ui.screen.ScreenSize
import app.ui.screen.heightFor
import app.ui.textscale.TextSizeScaler

/**
 * Adapter that shows [BaseCard] items with a preview image sized to the screen width.
 */
class ImageFeedAdapter(
        val listener: OnItemClickListener
) : AdapterBase() {

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    inner class ImageFeedViewHolder(view: View) : AwardRangeSource(view) {

        val titleView: TextView = view.findViewById(ViewIds.title) as TextView
        val fromView: TextView = view.findViewById(ViewIds.from) as TextView
        val dateView: TextView = view.findViewById(ViewIds.date) as TextView
        val imageView: ImageView = view.findViewById(ViewIds.image1) as ImageView

        val exposureTracker = TextSizeScaler()

        init {
            // Reads item at click time, so it reports the last bound card; a non-BaseCard item,
            // null included, is ignored.
            view.setOnClickListener { v ->
                (item as? BaseCard)?.let {
                    listener.onItemClick(it, v)
                }
            }

            // Image is 133/360 of the screen width, height 0.56 of its width
            imageView.layoutParams?.let {
                // Multiplying before dividing avoids integer truncation: a width of 1080 gives
                // 1080 * 133 / 360 = 399, then heightFor(223.44f).
                it.width = ScreenSize.width() * 133 / 360
                it.height = heightFor(it.width * 0.56f)
                imageView.layoutParams = it
            }
        }
    }

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_1, parent, false)
        return ImageFeedViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        // Wrong holder or data types throw ClassCastException here.
        holder as ImageFeedViewHolder
        data as BaseCard
        val position = getPosition(holder)
        // When no position is reported, the holder keeps its earlier content.
        if (position == RecyclerView.NO_POSITION) return

        data.bind(holder.itemView)

        holder.item = data
        holder.titleView.text = data.description
        holder.fromView.text = data.title
        holder.dateView.text = data.icon
        val items = data.items
        holder.imageView.isVisible = true
        // Only items[0] is used; an empty list skips both image binding and exposureTracker
        // binding.
        if (items.isNotEmpty()) {
            items[0].bindView(holder.imageView)
            holder.exposureTracker.bind(holder.itemView)
        }
    }
}
