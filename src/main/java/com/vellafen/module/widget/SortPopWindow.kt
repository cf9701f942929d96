/*
 * Shows a focusable popup, 136dp wide, listing KeyedEntry sort options in a vertical RecyclerView.
 * The init block inflates the content, registers SortAdapter for KeyedEntry items and hands row
 * clicks to a SortItemClickListener that receives this popup. Each row's view holder reports the
 * tapped view, position and entry, and colors the row's title and check mark by the entry's
 * enabled flag.
 */
package com.vellafen.module.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.mvvm.BaseBindingAdapter
import app.cleanup.base.util.AppContext
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupSortItemBinding
import app.model3.KeyedEntry
import app.ui.popup.PopupTouchListener
import app.ui.popup.SortItemClickListener
import app.common.adapter.ClickedItem
import app.core.di.base.component.holder.AppComponentHolder

class SortPopWindow(val context: Context) : PopupWindow(context) {
    val adapter = ClickedItem()
    var selectedSort = ""
    var recyclerView: RecyclerView? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        recyclerView = view.findViewById(R.id.recycle_view)
        val sortAdapter = SortAdapter()
        sortAdapter.onItemClickListener = SortItemClickListener(this)
        // Rows for KeyedEntry items are created and bound by sortAdapter.
        adapter.register(KeyedEntry::class.java, sortAdapter)
        recyclerView?.apply {
            val layoutManger = LinearLayoutManager(this.context)
            layoutManger.setOrientation(LinearLayoutManager.VERTICAL)
            layoutManager = layoutManger
            adapter = this@SortPopWindow.adapter
        }


        contentView = view
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // 136dp converted to pixels
        width = (resources.displayMetrics.density * 136f + 0.5f).toInt()
        // A background drawable together with isOutsideTouchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(PopupTouchListener(this))
    }

    class SortAdapter : BaseBindingAdapter<KeyedEntry>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
            val view = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.cleanup_sort_item, group, false).root
            return SortViewHolder(view)
        }

        inner class SortViewHolder constructor(view: View) : BindingViewHolder<KeyedEntry, androidx.databinding.ViewDataBinding>(view) {
            init {
                view.setOnClickListener {
                    if (onItemClickListener != null) {
                        // The position is read at click time and used to index the outer adapter's
                        // items, so the reported entry matches the row's current place.
                        val position = layoutPosition
                        onItemClickListener ?.onItemClick(
                            it,
                            position,
                            this@SortAdapter.adapter.items[position] as KeyedEntry
                        )
                    }
                }
            }

            override fun bindData(sort: KeyedEntry?) {
                // A null entry leaves the row's earlier text, color and check unchanged.
                sort ?: return
                val binding = this.binding as CleanupSortItemBinding
                binding.titleText.text = sort.key
                // An enabled entry gets the highlight color and a visible check; INVISIBLE instead
                // of GONE keeps the check's space, so the row layout stays the same either way.
                if (sort.enabled) {
                    val tv = binding.titleText
                    tv.setTextColor(ResourcesCompat.getColor(AppContext.resources(), R.color.cleanup_junk_health, null))
                    val iv = binding.checkImage
                    iv.setVisibility(View.VISIBLE)
                } else {
                    val tv = binding.titleText
                    tv.setTextColor(ResourcesCompat.getColor(AppContext.resources(), R.color.cleanup_subtitle, null))
                    val iv = binding.checkImage
                    iv.setVisibility(View.INVISIBLE)
                }
            }
        }
    }
}
