package search.viewmodel

import app.data.model.state.common.event.UiEvent.WifiApErrorEvent
import app.data.model.state.common.event.UiEvent.WifiApListEvent
import common.text.StringDecoder
import kotlinx.coroutines.withContext
import oO0.ooOOO0O0.o0O0o000

// Loads at most ten hot words; on failure the error state is only set if no successful result is shown yet.
suspend fun SearchViewModel.loadHotwords() {
    val hotwords = try {
        withContext(o0O0o000.o000O) {
            fetchHotwords().let { list ->
                if (list.isNullOrEmpty()) emptyList() else if (list.size > 10) list.subList(0, 10) else list
            }
        }
    } catch (e: Exception) {
        null
    }
    if (hotwords != null) {
        mutableHotwords.value = WifiApListEvent(hotwords.toMutableList())
    } else {
        if (mutableHotwords.value?.isSuccess != true) {
            mutableHotwords.value = WifiApErrorEvent(StringDecoder.decode(byteArrayOf(), 240), ArrayList<SearchQuery>())
        }
    }
}
