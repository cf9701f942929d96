/*
 * Binds MediaItem entries to a video news row in a RecyclerView list. Each holder inflates
 * news_item_news_video, writes the headline and source, and loads the first entry of item.tags as
 * the thumbnail URL. After binding, it hands the holder's ViewSnapshot to the item's callback when
 * one is set. The snapshot holds the adapter's sourceId, the root view, and the title, thumbnail
 * and source views.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.NewsItemNewsVideoBinding
import app.mvvm.base.ui.BaseBindingAdapter
import app.api.core.service.image.ImageLoaderImpl
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.ViewSnapshot
import common.util.delegate.LazyFactory

/**
 * 视频新闻适配器
 */
class NewsVideoAdapter(sourceId: String) : BaseBindingAdapter<MediaItem>() {

    val sourceId = sourceId //data source id

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return VideoViewHolder(inflater.inflate(R.layout.news_item_news_video, parent, false))
    }

    /**
     * Inner class, so the snapshot can use the enclosing adapter's sourceId.
     */
    inner class VideoViewHolder(view: View) : BindingViewHolder<Any?>(view) {
        val snapshot = LazyFactory.create {
            val binding = binding as NewsItemNewsVideoBinding
            ViewSnapshot(
                sourceId,
                view.rootView,
                arrayListOf(
                    binding.titleView,
                    binding.thumbnailView,
                    binding.sourceView
                ),
                ArrayList()
            )
        }

        override fun bindData(data: Any?) {
            val item = data as MediaItem
            val binding = binding as NewsItemNewsVideoBinding

            // 标题和来源
            binding.titleView.text = item.headline
            binding.sourceView.text = item.source

            // 缩略图(使用tags[0]存储URL)
            val thumbnailUrl = item.tags?.firstOrNull() ?: ""
            ImageLoaderImpl.getInstance().load(binding.thumbnailView, thumbnailUrl);

            // Runs only when callback is non-null, after the text and the thumbnail load have been
            // set up.
            item.callback?.accept(snapshot.value);
        }
    }
}
