/*
 * Binds a media item into a plain news row inflated from news_item_news, setting the headline,
 * subtitle and count texts, then passes a view snapshot to the item's callback. Unlike the ad row,
 * the snapshot lists three text views and an empty second list.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvvm.base.ui.BaseBindingAdapter
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.ViewSnapshot
import app.client.feature.news.R
import app.binding.NewsItemBinding
import core.util.delegate.LazyFactory

/**
 * 新闻项委托
 */
class NewsItemDelegate(val sectionName: String) : BaseBindingAdapter<MediaItem>() {

    inner class NewsItemHolder(itemView: View) : BindingViewHolder<Any>(itemView) {
        /**
         * The block casts binding to NewsItemBinding, so the snapshot can only be built once
         * binding is set; bindData reads it after the texts are filled.
         */
        val contentLazy: Lazy<ViewSnapshot> = LazyFactory.Coroutines.lazy {
            ViewSnapshot(sectionName, itemView.rootView,
                arrayListOf<View>(
                    (binding as NewsItemBinding).titleText,
                    (binding as NewsItemBinding).subtitleText,
                    (binding as NewsItemBinding).countText
                ),
                ArrayList<View>()
            )
        }

        override fun bindData(item: Any) {
            val newsItem = item as MediaItem
            (binding as NewsItemBinding).apply {
                titleText.setText(newsItem.headline)
                subtitleText.setText(newsItem.subtitle)
                countText.setText(newsItem.count)
            }
            // The callback is skipped when null.
            newsItem.callback?.accept(contentLazy.value)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = inflater.inflate(R.layout.news_item_news, parent, false)
        return NewsItemHolder(view)
    }
}
