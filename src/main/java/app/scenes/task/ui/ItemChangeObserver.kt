/*
 * Observes a row index and refreshes only that row of the fragment's adapter; a null index becomes
 * -1, so it and any out-of-range index are ignored.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer

class ItemChangeObserver(private val fragment: SceneTaskFragment) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        val i = t ?: -1
        val adapter = fragment.getAdapter()
        val j = adapter.items.size
        if (i in 0..<j) fragment.getAdapter().notifyItemChanged(i)
    }
}
