/*
 * Binds MediaItem entries to a three-image news row in a RecyclerView list. Each holder inflates
 * news_item_news_image3, writes the headline and source text, and treats item.tags as image URLs
 * for three image views. It hides the image container when tags is null or empty. After binding,
 * it passes the holder's ViewSnapshot to the item's callback, if one is set. That snapshot holds
 * the adapter's sourceId, the root view, and the title, source and image-container views.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.NewsItemNewsImage3Binding
import app.mvvm.base.ui.BaseBindingAdapter
import app.api.core.service.image.ImageLoaderImpl
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.ViewSnapshot
import common.util.delegate.LazyFactory

/**
 * 图文混排适配器
 */
class NewsImageAdapter(sourceId: String) : BaseBindingAdapter<MediaItem>() {

    /**
     * Passed unchanged into the ViewSnapshot that each holder of this adapter builds.
     */
    val sourceId = sourceId //data source id

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ImageViewHolder(inflater.inflate(R.layout.news_item_news_image3, parent, false))
    }

    /**
     * Inner class, so the snapshot block can read the adapter's sourceId. bindData takes Any? and
     * casts it to MediaItem.
     */
    inner class ImageViewHolder(view: View) : BindingViewHolder<Any?>(view) {
        val snapshot = LazyFactory.create {
            val binding = binding as NewsItemNewsImage3Binding
            ViewSnapshot(
                sourceId,
                view.rootView,
                arrayListOf(
                    binding.titleView,
                    binding.sourceView,
                    binding.imagesContainer
                ),
                ArrayList()
            )
        }

        override fun bindData(data: Any?) {
            val item = data as MediaItem
            val binding = binding as NewsItemNewsImage3Binding

            // 标题和来源
            binding.titleView.text = item.headline
            binding.sourceView.text = item.source

            // 标签(使用tags存储3张图片的URL)
            val images = item.tags
            // Null and empty tags both hide the whole container, so no images from an earlier bind
            // of a reused holder stay visible.
            if (images.isNullOrEmpty()) {
                binding.imagesContainer.isVisible = false
            } else {
                binding.imagesContainer.isVisible = true
                ImageLoaderImpl.getInstance().load(binding.image1View, images[0])
                ImageLoaderImpl.getInstance().load(binding.image2View, images[1])
                ImageLoaderImpl.getInstance().load(binding.image3View, images[2])
            }

            // Skipped when callback is null. Otherwise the callback gets the snapshot after the
            // text and images have been set.
            item.callback?.accept(snapshot.value);
        }
    }
}
