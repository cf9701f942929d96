/*
 * Binds a MediaItem to a news image row: headline, description and an image whose URL comes from
 * the item's tags. Each holder lazily builds one ViewSnapshot of its three main views under the
 * delegate's newsId and hands it to the item's callback on every bind.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.core.service.image.ImageLoaderImpl
import app.mvvm.base.ui.BaseBindingAdapter
import app.news.R
import app.news.databinding.NewsItemNewsImageBinding
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.ViewSnapshot

class NewsImageDelegate(val newsId: String) : BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.news_item_news_image, group, false)
        return NewsImageHolder(binding)
    }

    inner class NewsImageHolder(view: View) : BindingViewHolder<Any>(view) {

        /**
         * Built on the first bindData, then shared by every later bind of this holder.
         */
        val lazyItem by lazy {
            // Fixed order: headline, summary, then image.
            var views = arrayListOf<View>(
                getBinding<NewsItemNewsImageBinding>().headlineText,
                getBinding<NewsItemNewsImageBinding>().summaryText,
                getBinding<NewsItemNewsImageBinding>().newsImage,
            )
            ViewSnapshot(
                newsId, view.rootView,
                views,
                mutableListOf(),
            )
        }

        override fun bindData(item: Any) {
            val data = item as MediaItem
            getBinding<NewsItemNewsImageBinding>().headlineText.text = data.headline
            getBinding<NewsItemNewsImageBinding>().summaryText.text = data.description
            val tags : List<String>? = data.tags
            // With tags ["a.jpg", "b.jpg"] the loader gets "a.jpg"; a null or empty list passes an
            // empty string.
            var imgUrl = if (tags.isNullOrEmpty()) "" else tags[0]
            ImageLoaderImpl.getInstance().load(getBinding<NewsItemNewsImageBinding>().newsImage, imgUrl)
            // A null callback skips the snapshot; otherwise the holder's single cached snapshot is
            // sent.
            data.callback?.accept(lazyItem)
        }
    }
}
