/*
 * Binds card items into feed rows showing a title, a source, a date and one image, and passes taps
 * on a row to the supplied listener. onCreateViewHolder inflates the row layout and wraps it in a
 * FeedViewHolder, which looks up its views once. onBindViewHolder then fills those views from a
 * BaseCard and stores the card in the holder, where the click handler reads it.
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
import app.list.adapter.AdapterBase
import app.ui.textscale.TextSizeScaler
import util.strings.StringDecoder

class FeedAdapter(val listener: OnItemClickListener) : AdapterBase() {
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, item: Any) {
        vh as FeedViewHolder
        item as BaseCard
        // Returns before touching any view when getPosition gives -1; the position is not used
        // after this check.
        val adapterPosition = getPosition(vh).takeIf { it != -1 } ?: return
        
        item.bind(vh.itemView)
        // Kept on the holder so the click handler reports the card most recently bound to this
        // recycled row.
        vh.item = item

        // The card's description goes into the title view, and its title goes into the from view.
        vh.titleView.text = item.description
        vh.fromView.text = item.title
        vh.dateView.text = StringDecoder.decodeBytes(byteArrayOf(), 84)
        val images = item.items
        val imageView = vh.imageView
        imageView.visibility = View.VISIBLE
        if (!images.isEmpty()) {
            // Only the first image is shown; with an empty list the image view stays visible but
            // nothing binds it here.
            images[0].bindView(imageView)
            vh.imageHelper.bind(vh.itemView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_image, parent, /* attachToParent= */ false)
        return FeedViewHolder(view)
    }

    inner class FeedViewHolder(view: View) : ItemViewHolder(view) {
        val titleView: TextView = view.findViewById(ViewIds.title)
        val fromView: TextView = view.findViewById(ViewIds.from)
        val dateView: TextView = view.findViewById(ViewIds.date)
        val imageView: ImageView = view.findViewById(ViewIds.image1)
        /**
         * Each holder owns its own scaler, which is applied to the whole row after the image is
         * bound.
         */
        val imageHelper = TextSizeScaler()

        init {
            // A click before any bind leaves item null, so the safe cast skips the listener.
            itemView.setOnClickListener {
                (item as? BaseCard)?.let { listener.onItemClick(it, itemView) }
            }
        }
    }
}
