package app.cleanup.appmanager.adapter

import android.widget.CompoundButton

import oooo0oOO.OO00o.ooOoooO_2

class PositionCheckedListener(
    private val owner: AppCleanupAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val item = ooOoooO_2.o000o0Oo(owner.appItems, position)
        owner.viewModel.flagsByName[item.key] = isChecked

        owner.updateSelectedSize()
    }
}
