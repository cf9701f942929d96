/*
 * Pages a horizontal RecyclerView one item at a time. attach installs this manager, a
 * PagerSnapHelper and a SettleListener; when scrolling goes idle the listener asks the snap helper
 * for the snapped view and passes its position to select, which stores it in currentItem and
 * notifies the page listener only on a change. scrollToPage jumps directly and selects without
 * waiting for a scroll.
 */
package com.vellafen.gallery.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list that settles on one item at a time and tells which item it settled on.
 */
class GalleryLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    var currentItem = 0

    /** The item the list rests on now, which a scroll driven from outside may have moved. */
    val position: Int get() = snapHelper.findSnapView(this)?.let { getPosition(it) } ?: currentItem

    var onPageChangeListener: OnPageChangeListener? = null

    private val snapHelper = PagerSnapHelper()

    fun attach(recyclerView: RecyclerView) {
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(SettleListener(this))
    }

    fun scrollToPage(recyclerView: RecyclerView, page: Int) {
        // Out-of-range pages are ignored, which covers every page when the list is empty.
        if (page < 0 || page >= itemCount) return
        scrollToPosition(page)
        // The jump may not be laid out yet, so findViewByPosition can return null and the listener
        // then gets a null view.
        select(recyclerView, findViewByPosition(page), page)
    }

    fun select(recyclerView: RecyclerView, itemView: View?, page: Int) {
        // Repeated settles on one page notify nothing; as currentItem starts at 0, first landing
        // on page 0 never notifies.
        if (page == currentItem) return
        currentItem = page
        onPageChangeListener?.onPageSelected(recyclerView, itemView, page)
    }

    class SettleListener(private val manager: GalleryLayoutManager) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val view = manager.snapHelper.findSnapView(manager) ?: return
            manager.select(recyclerView, view, manager.getPosition(view))
        }
    }

    interface OnPageChangeListener {
        fun onPageSelected(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }
}
