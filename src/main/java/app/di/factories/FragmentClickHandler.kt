package app.di.factories

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.lib.core.app.base.BaseFragment

/**
 * Item click handler delegating to PageNavigator
 */
class FragmentClickHandler(@JvmField val fragment: BaseFragment)
    : OnItemClickListener {

    override fun onItemClick(item: ClickedItem, view: View?) {
        val activity = fragment.context
        if (activity !is FragmentActivity) return
        PageNavigator.Launcher.openPage(activity, item)
    }
}
