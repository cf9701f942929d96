/*
 * Binds a media item into an ad row inflated from news_item_news_ad, filling the count, title and
 * action texts and loading two images, then passes a view snapshot to the item's callback. The
 * snapshot is tagged with the delegate's section name and the row's root view. It groups the
 * count, arrow, title, icon and action views in one list and puts the subtitle view alone in a
 * second list. The snapshot comes from contentLazy, which is read only at the end of bindData,
 * after every view has been filled.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvvm.base.ui.BaseBindingAdapter
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.ViewSnapshot
import app.api.core.service.image.ImageLoaderImpl
import app.client.feature.news.R
import app.binding.FontScaleDetailBinding
import app.lottie.codec.Base64Decoder
import core.util.delegate.LazyFactory
import runtime.strings.StringDecoder

/**
 * 新闻广告项委托
 */
class NewsAdItemDelegate(val sectionName: String) : BaseBindingAdapter<MediaItem>() {

    inner class AdItemHolder(itemView: View) : BindingViewHolder<Any>(itemView) {
        /**
         * The block casts binding to FontScaleDetailBinding, so it must not be evaluated before
         * the holder's binding is set.
         */
        val contentLazy: Lazy<ViewSnapshot> = LazyFactory.Coroutines.lazy {
            ViewSnapshot(sectionName, itemView.rootView,
                arrayListOf<View>(
                    (binding as FontScaleDetailBinding).countText,
                    (binding as FontScaleDetailBinding).arrowIcon,
                    (binding as FontScaleDetailBinding).titleText,
                    (binding as FontScaleDetailBinding).icon,
                    (binding as FontScaleDetailBinding).actionButton
                ),
                arrayListOf<View>((binding as FontScaleDetailBinding).subtitleText)
            )
        }

        override fun bindData(item: Any) {
            val adItem = item as MediaItem
            val count = adItem.headline
            // A null or empty headline hides the count view, so a recycled holder never shows the
            // previous item's count.
            if (count.isNullOrEmpty()) {
                (binding as FontScaleDetailBinding).countText.visibility = View.GONE
            } else {
                (binding as FontScaleDetailBinding).countText.visibility = View.VISIBLE
                (binding as FontScaleDetailBinding).countText.setText(count)
            }
            // The first tag is used as the arrow image URL; a null or empty tag list falls back to
            // "".
            val imageUrl = if (!adItem.tags.isNullOrEmpty()) adItem.tags!![0] else ""
            ImageLoaderImpl.getInstance().load((binding as FontScaleDetailBinding).arrowIcon, imageUrl)
            // If money is null, the title falls back to a decoded built-in string.
            val title = adItem.money ?: Base64Decoder.decodeBase64(ByteArray(0), 165)
            (binding as FontScaleDetailBinding).titleText.setText(title)
            // The selected flag chooses which of two decoded strings labels the action button.
            val actionText = if (adItem.selected) StringDecoder.decodeBytes(ByteArray(0), 196)
            else StringDecoder.decodeBytes(ByteArray(0), 184)
            (binding as FontScaleDetailBinding).actionButton.setText(actionText)
            ImageLoaderImpl.getInstance().load((binding as FontScaleDetailBinding).icon, adItem.maxAmount ?: "")
            // The callback runs last so the snapshot reflects the bound content; a null callback
            // skips it.
            adItem.callback?.accept(contentLazy.value)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_ad, parent, false)
        return AdItemHolder(view)
    }
}
