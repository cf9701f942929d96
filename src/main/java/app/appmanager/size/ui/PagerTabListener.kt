/*
 * Links tab bar events to the app manager screen held by host. Selecting a tab moves the view
 * pager to that tab's position, clears the checked states held in the view model, and then sets
 * one default check for the first two tabs. Reselecting a tab opens a popup for whichever fragment
 * the pager adapter currently shows and switches that tab view to the pop-down icon. Unselecting
 * does nothing.
 */
package app.appmanager.size.ui

import app.cleanup.tools.base.IconResources.app_manager_pop_down
import app.shared.text.codec.impl.StringDecoder
import com.google.android.material.tabs.TabLayout
import app.manager.AppManagerActivity
import app.manager.AppManagerActivity.Companion.getViewModel
import app.manager.AppManagerActivity.Companion.setTabView
import app.manager.AppManagerActivity.Companion.showPopup

class PagerTabListener(val host: AppManagerActivity):TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                host.viewPager?.currentItem = it.position
                val checkedItems = getViewModel(host).checkedStatesLive.value
                // Clearing runs before setChecked so earlier checks do not carry over to the new
                // tab; a null live value skips the clear.
                checkedItems?.clear()
                // Tabs at any position other than 0 and 1 get no default check.
                if (it.position == 0) {
                    getViewModel(host).setChecked(3, true)
                } else if (it.position == 1) {
                    getViewModel(host).setChecked(5, true)
                }
            }
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val fragment = host.pagerAdapter?.currentFragment
            // The popup is opened when there is none yet or it is not visible
            when (fragment) {
                is AppUsageFragment -> {
                    // The elvis branch covers a popup that was never created, while an existing
                    // popup that is already showing is left alone.
                    host.popupWindow?.let {
                        if (!it.isShowing) {
                            showPopup(host,StringDecoder.decodeBytes(byteArrayOf(), 104))
                        }
                    } ?: showPopup(host, StringDecoder.decodeBytes(byteArrayOf(), 104))
                    setTabView(host, app_manager_pop_down, 0)
                }

                is AppSizeFragment -> {
                    host.popupWindow?.let {
                        if (!it.isShowing) {
                            showPopup(host, StringDecoder.decodeBytes(byteArrayOf(), 138))
                        }
                    } ?: showPopup(host, StringDecoder.decodeBytes(byteArrayOf(), 138))
                    setTabView(host, app_manager_pop_down, 0)
                }

                is AppInstallTimeFragment -> {
                    host.popupWindow?.let {
                        if (!it.isShowing) {
                            showPopup(host, StringDecoder.decodeBytes(byteArrayOf(), 179))
                        }
                    } ?: showPopup(host, StringDecoder.decodeBytes(byteArrayOf(), 179))
                    setTabView(host, app_manager_pop_down, 1)
                }


            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
}
