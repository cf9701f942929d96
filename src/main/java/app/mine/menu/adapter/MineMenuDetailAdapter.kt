/*
 * Binds SyncKey entries into rows inflated from mine_item_menu_detail and sets each row's
 * container height by the item's type. bindData first stores the item on the FeedPresenter
 * binding. It then reads display metrics through ResourceCalls with the application context's
 * resources and turns a dp height into pixels. Type 1 rows get a 60dp container and load item.tag
 * into the avatar through Glide. Every other type gets a 48dp container and loads no image.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.glide.GlideRequests
import app.common.holder.AppComponentHolder
import app.mine.R
import app.mine.binding.FeedPresenter
import app.sync.model.SyncKey
import app.runtime.ResourceCalls
import app.ui.base.mvvm.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 我的-菜单 详情适配器
 */
class MineMenuDetailAdapter : BaseBindingAdapter<SyncKey>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MineMenuDetailViewHolder(inflater.inflate(R.layout.mine_item_menu_detail, parent, false))
    }

    inner class MineMenuDetailViewHolder(view: View) : BindingViewHolder<SyncKey, ViewDataBinding>(view) {

        override fun bindData(data: SyncKey?) {
            // A null item returns without changing the binding or the container height.
            val item = data ?: return
            (binding as FeedPresenter).item = item

            (binding as FeedPresenter).container.apply {
                when (item.type) {
                    // For type 1, the RoundedCorners radius uses the same 60dp pixel value as the
                    // container height. The default avatar drawable serves as both placeholder and
                    // error image.
                    1 -> {
                        // 适配头像 加载
                        val metrics = ResourceCalls.displayMetrics(
                            byteArrayOf(), 40, AppComponentHolder.baseAppComponent.context.resources
                        )
                        // Adding 0.5 before toInt rounds to the nearest pixel. At density 1.5,
                        // 60dp gives 90.5, stored as 90, and at density 2.0 it gives 120.5, stored
                        // as 120.
                        layoutParams.height = (metrics.density * 60f + 0.5f).toInt()
                        (binding as FeedPresenter).avatar.run {
                            (Glide.with(this@run) as GlideRequests)
                                .load(item.tag)
                                .placeholder(R.drawable.mine_icon_avatar)
                                .error(R.drawable.mine_icon_avatar)
                                .apply(
                                    RequestOptions().transform(
                                        RoundedCorners(
                                            (ResourceCalls.displayMetrics(
                                                byteArrayOf(), 40, AppComponentHolder.baseAppComponent.context.resources
                                            ).density * 60f + 0.5f).toInt()
                                        )
                                    )
                                )
                                .into(this@run)
                        }
                    }
                    else -> {
                        val metrics = ResourceCalls.displayMetrics(
                            byteArrayOf(), 40, AppComponentHolder.baseAppComponent.context.resources
                        )
                        // Uses the same rounding with 48dp. At density 3.0 this gives 144.5,
                        // stored as 144, and at density 1.75 it gives 84.5, stored as 84.
                        layoutParams.height = (metrics.density * 48f + 0.5f).toInt()
                    }
                }
            }

        }
    }
}
