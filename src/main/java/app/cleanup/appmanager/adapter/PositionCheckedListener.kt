/*
 * Reacts to a row's check box being toggled. It looks up the item at a fixed position in the
 * adapter's appItems, records the new state in the view model's flagsByName under that item's key,
 * and then asks the adapter to update the selected size.
 */
package app.cleanup.appmanager.adapter

import android.widget.CompoundButton

class PositionCheckedListener(
    private val owner: AppCleanupAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // elementAt throws IndexOutOfBoundsException if appItems has shrunk below the position
        // captured when this listener was created.
        val item = owner.appItems.elementAt(position)
        owner.viewModel.flagsByName[item.key] = isChecked

        owner.updateSelectedSize()
    }
}
