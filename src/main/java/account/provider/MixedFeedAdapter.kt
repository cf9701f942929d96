/*
 * Shows a feed card as a news row with three images side by side. Each NewsViewHolder finds its
 * text views and three image views once, sizes the image row from the screen width, and sends
 * clicks to the listener with the bound card. onBindViewHolder fills the text from the card and
 * the images from card.items, then calls bind on the holder's TextSizeScaler with the whole item
 * view.
 */
package account.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.factories.BaseCard
import app.di.factories.LayoutIds
import app.di.factories.ViewIds
import app.ui.adapter.AdapterBase
import app.ui.textscale.TextSizeScaler
import app.util.display.ScreenSize
import kotlin.math.roundToInt

/**
 * 3张图在一行的新闻流
 */
class MixedFeedAdapter(@JvmField val listener: OnItemClickListener) : AdapterBase() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_3, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val viewHolder = holder as NewsViewHolder
        val card = data as BaseCard

        // The block runs only when the holder has an adapter position other than NO_POSITION.
        // Otherwise the previous content stays.
        if (getPosition(viewHolder).takeIf { it != RecyclerView.NO_POSITION }?.also {
                card.bind(viewHolder.itemView)
                viewHolder.item = card
                viewHolder.title.text = card.description
                viewHolder.source.text = card.title
                viewHolder.date.text = card.icon

                val images = card.items
                // Each of the three views shows the item at the same index. With two items, the
                // third view becomes INVISIBLE, so it keeps its space in the row, and items past
                // the third are never shown.
                viewHolder.images.forEachIndexed { index, imageView ->
                    if (index > images.lastIndex) {
                        imageView.visibility = View.INVISIBLE
                    } else {
                        imageView.visibility = View.VISIBLE
                        images[index].bindView(imageView)
                    }
                }

                // This runs last, after every text and image in the row has been set.
                viewHolder.imageLoader.bind(viewHolder.itemView)
            } != null) {
        }
    }

    inner class NewsViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val imageLoader = TextSizeScaler()
        val title: TextView
        val source: TextView
        val date: TextView
        val images: Array<ImageView>

        init {
            title = itemView.findViewById(ViewIds.title)
            source = itemView.findViewById(ViewIds.from)
            date = itemView.findViewById(ViewIds.date)
            images = arrayOf(
                itemView.findViewById(ViewIds.image1),
                itemView.findViewById(ViewIds.image2),
                itemView.findViewById(ViewIds.image3)
            )
            // The card is looked up in item at click time, so clicks follow the most recent bind.
            itemView.setOnClickListener { view ->
                (item as? BaseCard)?.let {
                    listener.onItemClick(it, view)
                }
            }

            // 修正高宽
            val parentView = images[0].parent as ViewGroup
            // This block runs once per holder and only if the parent already has layout params.
            // Its height is one third of the screen width, less two 12dp and two 4dp spans,
            // divided by 1.4. With width 1080 and density 3: (1080 - 72 - 24) / 3 = 328, so the
            // height is 328 / 1.4 ≈ 234.
            parentView.layoutParams?.let { parentLp ->
                val screenWidth = ScreenSize.width()
                val density = itemView.context.resources.displayMetrics.density
                val layoutWidth =
                    ((screenWidth - (12 * density * 2).toInt() - density * 4 * 2) / 3f).roundToInt()
                parentLp.height = layoutWidth.div(1.4f).roundToInt()
                parentView.layoutParams = parentLp
            }
        }
    }
}
