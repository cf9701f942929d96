/*
 * Shows a feed card as an ad row with a single image in a RecyclerView list. onCreateViewHolder
 * inflates the ad layout and builds an AdViewHolder, which looks up its views once.
 * onBindViewHolder fills those views from a BaseCard. The holder's click listener passes the
 * currently bound card to the listener given to the constructor.
 */
package account.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.codec.StringDecoder
import app.di.factories.BaseCard
import app.di.factories.LayoutIds
import app.di.factories.ViewIds
import app.lottie.codec.Base64Decoder
import app.ui.adapter.AdapterBase

/**
 * 用一张图，用来展示广告
 */
class AdFeedAdapter(@JvmField val listener: OnItemClickListener) : AdapterBase() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_ad, parent, false)
        return AdViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val viewHolder = holder as AdViewHolder
        val card = data as BaseCard

        // Binding runs only while the holder has a real adapter position. At NO_POSITION the also
        // block is skipped and the views keep their old content, and the outer if body is empty.
        if (getPosition(viewHolder).takeIf { it != RecyclerView.NO_POSITION }?.also {
                card.bind(viewHolder.itemView)
                viewHolder.item = card
                viewHolder.title.text = card.description
                viewHolder.source.text = StringDecoder.decode(byteArrayOf(), 78)
                viewHolder.date.text = Base64Decoder.decode(byteArrayOf(), 182)

                val images = card.items
                viewHolder.image.visibility = View.VISIBLE
                // Only the first card item is shown. With an empty items list the image is still
                // made visible, but nothing new is bound to it.
                images.firstOrNull()?.bindView(viewHolder.image)
            } != null) {
        }
    }

    inner class AdViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val title: TextView
        val source: TextView
        val date: TextView
        val image: ImageView

        init {
            title = itemView.findViewById(ViewIds.title)
            source = itemView.findViewById(ViewIds.from)
            date = itemView.findViewById(ViewIds.date)
            image = itemView.findViewById(ViewIds.image1)
            // The card is read from item when the click happens, so a recycled holder reports the
            // card it was last bound to. An item that is not a BaseCard is ignored.
            itemView.setOnClickListener { view ->
                (item as? BaseCard)?.let {
                    listener.onItemClick(it, view)
                }
            }
        }
    }
}
