/*
 * Opens a clicked item's page through PageNavigator using the fragment's context.
 */
package app.di.factories

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.lib.core.app.base.BaseFragment
import app.web.navigation.PageNavigator

/**
 * Item click handler delegating to PageNavigator
 */
class FragmentClickHandler(@JvmField val fragment: BaseFragment)
    : OnItemClickListener {

    override fun onItemClick(item: ClickedItem, view: View) {
        val activity = fragment.context
        // Does nothing when the context is null or not a FragmentActivity.
        if (activity !is FragmentActivity) return
        PageNavigator.openPage(activity, item)
    }
}
