package search.viewmodel

import com.common.core.lib.ui.data.Resource.Error as WifiApErrorEvent
import com.common.core.lib.ui.data.Resource.Success as WifiApListEvent
import common.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads at most ten hot words; on failure the error state is only set if no successful result is shown yet.
suspend fun SearchViewModel.loadHotwords() {
    val hotwords = try {
        withContext(Dispatchers.IO) {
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
