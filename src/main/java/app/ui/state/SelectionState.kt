package app.ui.state

import app.cache.model.DownloadItem
import app.cleanup.appmanager.adapter.AppCleanupAdapter

import oOOoOoO0.oO00OoOO.oo0ooo0O
import oOOoOoO0.oO00OoOO.ooo0oooo

import java.math.BigDecimal

class SelectionState : ooo0oooo() {

    var checkedStatesLive = oo0ooo0O<MutableMap<Int, Boolean>>(mutableMapOf())

    val checkedStates: MutableMap<Int, Boolean> = mutableMapOf()

    var items: MutableMap<Int, AppCleanupAdapter> = mutableMapOf()

    var totalSize = oo0ooo0O(BigDecimal(0L))

    var selectedItems = oo0ooo0O(mutableSetOf<DownloadItem>())

    var title = oo0ooo0O("")
    var subtitle = oo0ooo0O("")
    var loading = oo0ooo0O(false)

    val flagsByName: MutableMap<String, Boolean> = mutableMapOf()
    fun setChecked(
        i: Int,
        checked: Boolean
    ) {
        checkedStates[i] = checked
        checkedStatesLive.oO000o00(checkedStates)
    }
}
