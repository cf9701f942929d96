/*
 * Adds or removes one item in the ListViewModel's summary, adjusting summary.start by the item's
 * timeout, then republishes the summary through state.
 */
package app.clean.action

import app.model3.Settings2 as TxCleanModel
import app.viewmodel.ListViewModel
import com.vellafen.module.tx.TxCleanFragment

/**
 * 选中或取消
 */
class ToggleItemSelectionFunction(
    val fragment: TxCleanFragment
) : (Boolean, TxCleanModel) -> Unit {
    override fun invoke(
        isChecked: Boolean,
        item: TxCleanModel
    ) {
        val model = fragment.mModel as ListViewModel
        // Checking an item with timeout 30 while start is 100 gives 130; an earlier copy is
        // removed first, so the item sits in items once.
        if (isChecked) {
            val summary = model.summary
            summary.start += item.timeout
            val items = summary.items
            if (items != null && items.contains(item)) {
                model.summary.items?.remove(item)
            }
            model.summary.items?.add(item)
        } else {
            val summary = model.summary
            // Unchecking subtracts timeout whether or not the item was in items.
            summary.start -= item.timeout
            val items = summary.items
            if (items != null && items.contains(item)) {
                model.summary.items?.remove(item)
            }
        }
        model.state.value = model.summary
    }
}
