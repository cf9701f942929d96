/*
 * Holds selection and header state shared through a ViewModel. Per-index check flags live in a
 * plain map that setChecked mirrors into a LiveData, and flagsByName keys flags by name instead.
 */
package app.ui.state

import app.cache.model.DownloadItem
import app.cleanup.appmanager.adapter.AppCleanupAdapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.math.BigDecimal

class SelectionState : ViewModel() {

    /**
     * Until the first setChecked call this holds its own empty map rather than checkedStates.
     */
    var checkedStatesLive = MutableLiveData<MutableMap<Int, Boolean>>(mutableMapOf())

    val checkedStates: MutableMap<Int, Boolean> = mutableMapOf()

    var items: MutableMap<Int, AppCleanupAdapter> = mutableMapOf()

    var totalSize = MutableLiveData(BigDecimal(0L))

    var selectedItems = MutableLiveData(mutableSetOf<DownloadItem>())

    var title = MutableLiveData("")
    var subtitle = MutableLiveData("")
    var loading = MutableLiveData(false)

    val flagsByName: MutableMap<String, Boolean> = mutableMapOf()
    fun setChecked(
        i: Int,
        checked: Boolean
    ) {
        checkedStates[i] = checked
        // The same map instance is re-posted on every call. LiveData.setValue must run on the main
        // thread.
        checkedStatesLive.value = checkedStates
    }
}
