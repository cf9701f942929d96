/*
 * Regroups the fragment's documents when an observed value matches one of its document ids. Any
 * other value is ignored.
 */
package app.batch.select

import androidx.lifecycle.Observer

class SelectionObserver<T>(private val adapter: DocumentSortFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Values must be Ints; anything else throws ClassCastException here.
        val id = value as Int
        val documentIds = adapter.documentIds
        if (documentIds.contains(id)) {
            val suffixeIn = adapter
            suffixeIn.regroupDocuments(id)
        }
    }

}
