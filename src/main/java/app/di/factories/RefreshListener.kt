package app.di.factories

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * SwipeRefreshLayout listener — triggers a refresh via the VM.
 */
class RefreshListener(private val owner: NewsFeedFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.viewModel.setRefreshing(true)
    }
}
