/*
 * Builds a TabBadgeView for a tab, copying the tab's position and key into it.
 */
package app.ui.pager.factory

import android.content.Context
import android.view.View
import app.model2.TripleFunction
import app.ui.tab.BaseTab

object PageViewFactory : TripleFunction<Context, Any?, BaseTab, View> {

    /**
     * The position argument is ignored; mResId comes from tab.position instead.
     */
    override fun apply(context: Context, position: Any?, tab: BaseTab): View {
        return TabBadgeView(context).also {
            it.mResId = tab.position
            it.mName = tab.tabKey
        }
    }

}
