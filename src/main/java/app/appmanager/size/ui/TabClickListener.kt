/*
 * Handles the uninstall tap. It logs an event, then picks an adapter from the activity's view
 * model items map according to the pager's current fragment: key 1 for AppUsageFragment, key 2 for
 * AppSizeFragment and key 3 otherwise. The ?. call does nothing if no adapter is stored under that
 * key.
 */
package app.appmanager.size.ui

import android.view.View
import app.tracking2.EventLogger
import support.text.StringDecoder
import app.manager.AppManagerActivity

class TabClickListener(
    val host: AppManagerActivity,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val eventTypeBytes = byteArrayOf()
        val eventType = StringDecoder.decodeBytes(eventTypeBytes, 186)
        EventLogger.logItemShow(eventType)
        
        val selectedTabIndex = host.pagerAdapter?.currentFragment
        when (selectedTabIndex) {

            // Uninstall apps on "Thẻ 1"
            is AppUsageFragment -> {
                AppManagerActivity.getViewModel(host).items[1]?.uninstallSelected()
            }

            // Uninstall apps on "Thẻ 2"
            is AppSizeFragment -> {
                AppManagerActivity.getViewModel(host).items[2]?.uninstallSelected()
            }
            
            else -> {
                // Also reached when pagerAdapter or currentFragment is null.
                AppManagerActivity.getViewModel(host).items[3]?.uninstallSelected()
            }
        }
    }
}
