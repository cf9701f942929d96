/*
 * Holds the current home layout in LiveData. When a list item is refreshed, it stamps the item's
 * update time, clears its forced flag with an adapter notification, then writes one part of that
 * layout to the repository cache in a scoped coroutine. The layout must already be set, for
 * example by load, or the write is skipped.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.config.model.ParcelWrapper
import app.config.model.SceneEntry
import app.config.model.UpdateConfig
import app.data.model.Layout
import wifi.data.SceneHost
import app.core.feature.home.repository.cache.scope.Coroutines
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.launchScoped
import device.info.Callback2

open class BaseHomeViewModel(open val repository: SceneHost) : BaseViewModel() {
    private val coroutineScope by lazy { Coroutines() }
    val itemLiveData = MutableLiveData<Layout>()
    val callback = object : Callback2 {
        override fun onResult(connected: Boolean) {
            // 별도 처리 없음
        }
    }

    /**
     *  항목의 업데이트 시간을 현재 시각으로 설정하고, 강제 갱신 표시가 있으면 해제한 뒤 어댑터의 해당 항목을 새로고침합니다.
     *  이후 항목 종류에 맞는 목록을 저장소에 반영합니다.
     */
    fun refreshItem(adapter: RecyclerView.Adapter<*>, position: Int, item: UpdateConfig) {
        item.updateTime = System.currentTimeMillis()
        // The adapter is notified only when the forced flag was set, so a normal refresh redraws
        // nothing.
        if (item.forced) {
            item.forced = false
            adapter.notifyItemChanged(position)
        }
        // 항목 종류에 맞는 목록을 저장소에 업데이트합니다.
        launchScoped {
            // The item's subtype picks the layout part: notes for ParcelWrapper, footers for
            // SceneEntry, headers for anything else.
            when (item) {
                is ParcelWrapper -> {
                    val notes = itemLiveData.value?.notes ?: return@launchScoped
                    repository.cache.removeItems(notes)
                }
                is SceneEntry -> {
                    val footers = itemLiveData.value?.footers ?: return@launchScoped
                    repository.cache.saveItems(footers)
                }
                else -> {
                    val headers = itemLiveData.value?.headers ?: return@launchScoped
                    repository.cache.saveList(headers)
                }
            }
        }
    }
}
