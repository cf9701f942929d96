/*
 * A RecyclerView child gets a scroll listener when added; at the list's end the listener moves the
 * state from NORMAL to LOADING and calls the load-more listener. The state stays LOADING, blocking
 * further calls, until setLoadState sets it back to NORMAL or to NO_MORE.
 */
package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import support.widget.list.adapter.LoadStateCallback

/**
 * Pull-to-refresh around a list that also asks for the next page when the list is scrolled to its end,
 * until the load state says there is no more.
 */
open class XSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), LoadStateCallback {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    private var state = LoadState.NORMAL
    val loadState: LoadState
        get() = state
    private var onLoadMore: (() -> Unit)? = null
    private var list: RecyclerView? = null

    private val endListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val count = recyclerView.adapter?.itemCount ?: 0
            // Fires only with state NORMAL, no refresh running, at least one item, and
            // canScrollVertically(1) false, meaning the list cannot move further down.
            if (state == LoadState.NORMAL && !isRefreshing && count > 0 && !recyclerView.canScrollVertically(1)) {
                state = LoadState.LOADING
                onLoadMore?.invoke()
            }
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RecyclerView) {
            list = child
            child.addOnScrollListener(endListener)
        }
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    override fun setLoadState(state: LoadState) {
        this.state = state
        val adapter = list?.adapter ?: return
        // Redraws only the last row, for example position 9 of 10 items; with no list, no adapter
        // or no items, only the state changes.
        if (adapter.itemCount > 0) adapter.notifyItemChanged(adapter.itemCount - 1)
    }
}
