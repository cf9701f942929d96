/*
 * A one-method interface that receives a refresh layout's load state.
 */
package support.widget.list.adapter

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout

fun interface LoadStateCallback {
    fun setLoadState(state: XSwipeRefreshLayout.LoadState)
}
