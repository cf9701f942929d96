/*
 * Applies the fragment's filter only when the emitted value is in its selectedIds; it ignores
 * every other value.
 */
package app.batch.select

import androidx.lifecycle.Observer

class SelectionObserver2(
    val adapter: CyleLorFragment
) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (adapter.selectedIds.contains(value)) {
            adapter.applyFilter(adapter, value)
        }
    }
}
