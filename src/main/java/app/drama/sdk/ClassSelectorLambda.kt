/*
 * Chooses which adapter or delegate class renders a media item. Types 3 and 4 map to fixed
 * classes, and every other type is split by how many tags the item carries.
 */
package app.drama.sdk

import app.news.adapter.NewsAdItemDelegate
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageDelegate
import app.news.adapter.NewsItemDelegate
import app.news.adapter.NewsVideoAdapter
import app.ui.screen.host.model.MediaItem
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

object ClassSelectorLambda : Lambda<KClass<*>>(2), (Int, MediaItem) -> KClass<*> {
    override fun invoke(index: Int, item: MediaItem): KClass<*> {
        return when (item.type) {
            3 -> NewsVideoAdapter::class
            4 -> NewsAdItemDelegate::class
            else -> {
                // Null tags count as zero. For example, 2 tags gives NewsImageDelegate, 3 or more
                // gives NewsImageAdapter, and none gives NewsItemDelegate.
                val tagSize = item.tags?.size ?: 0
                if (tagSize >= 3) {
                    NewsImageAdapter::class
                } else if (tagSize > 0) {
                    NewsImageDelegate::class
                } else {
                    NewsItemDelegate::class
                }
            }
        }
    }
}
