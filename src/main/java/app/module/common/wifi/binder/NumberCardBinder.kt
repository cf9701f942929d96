/*
 * Lets MultiType show HomeFooterAdapter's rows: the binder owns one adapter instance, forwards
 * view holder creation to it and, for binding, unboxes the Integer item before passing it on.
 */
package app.module.common.wifi.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scenes.adapter.HomeFooterAdapter
import com.drakeet.multitype.ItemViewBinder

/**
 * 首页底部的数字卡片：条目是一个整数（天数），显示交给 HomeFooterAdapter
 */
class NumberCardBinder : ItemViewBinder<Integer, RecyclerView.ViewHolder>() {

    private val footer = HomeFooterAdapter()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return footer.onCreateViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Integer) {
        footer.onBindViewHolder(holder, item.toInt())
    }
}
