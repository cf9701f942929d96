/*
 * Keeps one shared list of selected MediaItems and announces every change through selectionLive.
 * Each mutator edits the same ArrayList in place and then posts that very list object, so
 * observers receive the live list rather than a snapshot. The store is reached through the lazily
 * created companion instance.
 */
package app.selection

import app.model2.MediaItem
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.MutableLiveData

// 全局单例, 选择变化通过LiveData通知
class SelectionStore {
    val selectionLive = MutableLiveData<List<MediaItem>>()
    val selected = ArrayList<MediaItem>()

    fun addAll(itemList: List<MediaItem>, remove: Boolean) {
        // With remove set, items already selected are dropped and re-added at the end, so selected
        // [A, B] and addAll([A], true) gives [B, A].
        if (remove) {
            selected.removeAll(itemList)
        }
        for (item in itemList) {
            // The contains check keeps each item at most once.
            if (!selected.contains(item)) {
                selected.add(item)
            }
        }
        selectionLive.postValue(selected)
    }

    fun remove(item: MediaItem) {
        if (selected.contains(item)) {
            selected.remove(item)
        }
        selectionLive.postValue(selected)
    }

    fun toggle(item: MediaItem) {
        if (!selected.contains(item)) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
        selectionLive.postValue(selected)
    }

    fun clear() {
        selected.clear()
        selectionLive.postValue(selected)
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
