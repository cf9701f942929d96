/*
 * Forwards clicks to the toolbar listener's onBackClick and does nothing when that listener is
 * null.
 */
package app.header.listeners

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class HeaderLeftClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {

    override fun onClick(v: View?) {
        toolbar.toolbarListener?.onBackClick()
    }
}
