/*
 * Expands or collapses a group in the fragment's list. It inserts or removes the group's filters,
 * then gives the adapter the whole list and refreshes it.
 */
package app.batch.select

import app.model3.Settings3

class ListUpdateAction(private val fragment: DocumentSortFragment) : Function3<Boolean, Settings3, Int, Unit> {
    override fun invoke(added: Boolean, group: Settings3, position: Int) {
        val querySuffix = fragment
        if (added) {
            val adapter = querySuffix.listItems
            val casted = group
            // Filters go in right after the group row. For example, a group at position 3 has its
            // filters start at index 4.
            adapter.addAll(position + 1, casted.filters)
        } else {
            val casted = group
            // Removes every element equal to any of the group's filters, wherever it sits in the
            // list.
            querySuffix.listItems.removeAll(casted.filters)
        }
        querySuffix.adapter.items = querySuffix.listItems
        querySuffix.adapter.notifyDataSetChanged()
    }
}
