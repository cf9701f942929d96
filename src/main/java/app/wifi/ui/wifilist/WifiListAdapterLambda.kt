/*
 * Waits 500 ms when the last update was at least 500 ms ago, attaches actionHelper to the
 * RecyclerView if resolve returns null, then loads items into it and stores the start time as
 * lastUpdateTime.
 */
package app.wifi.ui.wifilist

import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import app.util.helper.core.impl.StringBuilderHelper

class WifiListAdapterLambda(
    val fragment: WifiListFragment,
    val items: List<Any?>,
) {
    suspend fun invoke() {
        val now = System.currentTimeMillis()
        // Example: lastUpdateTime 1000 and now 1700 give 700, so it waits; now 1300 gives 300, and
        // delay(0) continues at once.
        val timeSinceLastUpdate = now - fragment.lastUpdateTime
        if (timeSinceLastUpdate >= 500) {
            // 距离上次更新已超过500ms时，先等待500ms
            kotlinx.coroutines.delay(500L)
        } else {
            kotlinx.coroutines.delay(0L)
        }

        val adapter = StringBuilderHelper.resolve(
            byteArrayOf(),
            108,
            fragment.binding.recyclerView
        )
        // An adapter is set only when resolve returns null.
        if (adapter == null) {
            fragment.binding.recyclerView.adapter = fragment.actionHelper
        }

        fragment.actionHelper.setItems(items)
        fragment.actionHelper.notifyDataSetChanged()

        // 更新最后一次更新时间戳
        fragment.lastUpdateTime = now
    }

}
