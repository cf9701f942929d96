package app.selection

import app.model2.MediaItem
import kotlin.LazyThreadSafetyMode
import oOOoOoO0.oO00OoOO.oo0ooo0O

// 全局单例, 选择变化通过LiveData通知
class SelectionStore {
    val selectionLive = oo0ooo0O<List<MediaItem>>()
    val selected = ArrayList<MediaItem>()

    fun addAll(itemList: List<MediaItem>, remove: Boolean) {
        if (remove) {
            selected.removeAll(itemList)
        }
        for (item in itemList) {
            if (!selected.contains(item)) {
                selected.add(item)
            }
        }
        selectionLive.o0Oo0OO(selected)
    }

    fun remove(item: MediaItem) {
        if (selected.contains(item)) {
            selected.remove(item)
        }
        selectionLive.o0Oo0OO(selected)
    }

    fun toggle(item: MediaItem) {
        if (!selected.contains(item)) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
        selectionLive.o0Oo0OO(selected)
    }

    fun clear() {
        selected.clear()
        selectionLive.o0Oo0OO(selected)
    }

    companion object {
        private val lazyInstance: Lazy<SelectionStore> = lazy(
            LazyThreadSafetyMode.NONE,
        ) {
            SelectionStore()
        }

        val instance: SelectionStore by lazyInstance
    }
}
