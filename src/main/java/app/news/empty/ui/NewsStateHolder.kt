package app.news.empty.ui

import com.tz.gg.zz.lock.empty.NewsState
import support.lifecycle.LiveData2

object NewsStateHolder {

    @JvmField
    var state: LiveData2<NewsState> = LiveData2()

    // the given state replaces the current one only while it is unset or EMPTY
    @JvmStatic
    fun setStateIfEmpty(state: NewsState) {
        if (this.state.value == null || this.state.value == NewsState.EMPTY) {
            this.state.value = state
        }
    }
}
