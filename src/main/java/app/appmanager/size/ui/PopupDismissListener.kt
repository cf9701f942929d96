/*
 * Restores the pop-up icon on a tab view when the popup closes, and picks the tab index from the
 * tag given at construction.
 */
package app.appmanager.size.ui

import android.widget.PopupWindow
import app.cleanup.tools.base.IconResources.app_manager_pop_up
import app.shared.text.codec.impl.StringDecoder
import app.manager.AppManagerActivity
import app.manager.AppManagerActivity.Companion.setTabView

class PopupDismissListener(val host : AppManagerActivity, val tag:String):PopupWindow.OnDismissListener{
    override fun onDismiss() {
        // A tag that matches neither decoded value leaves every tab view unchanged.
        when(tag){
            StringDecoder.decodeBytes(byteArrayOf(), 15)->{
                setTabView(host, app_manager_pop_up,0)
            }
            StringDecoder.decodeBytes(byteArrayOf(), 60)->{
                setTabView(host, app_manager_pop_up,1)


            }
        }

    }


}
