/*
 * Keeps a ViewPager and its TabLayout in step with the tab list held by tabController, creating
 * fragments for preloadable tabs and giving each TabLayout tab a custom view. refreshTabs pulls
 * the tabs, builds any missing fragments, feeds the usable ones to the shared PageAdapter and then
 * decorates every TabLayout tab before asking the controller to reload. As a lifecycle observer it
 * registers a local badge receiver on ON_CREATE and unregisters it on ON_DESTROY. Refresh,
 * selection and badge lookups all read adapter.pageItems, so TabLayout positions are taken to
 * match page item order.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.base.core.common.page.HostActivity
import app.kits.core.support.log.Logs
import app.kits.core.support.tabs.TabUtils
import app.kits.core.support.tabs.TabsContract
import app.ui.pager.factory.BadgeTarget
import app.ui.pager.factory.PageConfig
import app.ui.pager.PageAdapter
import com.google.android.material.tabs.TabLayout
import lib.arch.core.lazy.LazyFactory
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import app.lottie.codec.ooOOO0O0

/**
 * 标签页管理器
 *
 * 管理标签页的生命周期、Fragment预加载、角标更新等
 */
class TabsManager(
    private val activity: HostActivity,
    private val tabController: TabsContract
) : LifecycleObserver {

    /**
     * Delegated property built from the activity's supportFragmentManager through LazyFactory;
     * every method here reads the same adapter, so its pageItems indices line up with TabLayout
     * positions.
     */
    private val adapter by LazyFactory.create {
        PageAdapter(activity.supportFragmentManager)
    }

    /**
     * 页面选中监听器
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored.
            if (tab == null) return
            val position = tab.position
            // The tab position indexes pageItems directly, so the selected position and its page
            // item are handed to the controller together.
            tabController.insertTab(position, adapter.pageItems[position])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * 角标广播接收器
     *
     * 监听角标更新消息，更新对应标签页的角标显示
     */
    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is dropped before any logging or lookup.
            intent ?: return
            val action = intent.action
            Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 75), message = ooOoooO_2.o0oOo0O0(byteArrayOf(), 106) + action)
            when (action) {
                ooOOO0O0.ooOOO0O0(byteArrayOf(), 141) -> {  // 更新角标
                    // A missing type extra reads as -1, and so does a missing count on the line
                    // below.
                    val tabType = intent.getIntExtra(ooOOO0O0.ooOOO0O0(byteArrayOf(), 134), -1) // 标签页类型
                    val showBadge = intent.getBooleanExtra(ooOoooO_2.o0oOo0O0(byteArrayOf(), 24), false) // 是否显示角标
                    val badgeCount = intent.getIntExtra(ooOoooO_2.o0oOo0O0(byteArrayOf(), 99), -1) // 角标数量
                    Logs.i(
                        tag = ooOOO0O0.ooOOO0O0(byteArrayOf(), 39),
                        message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 57) + showBadge +
                                ooOOO0O0.ooOOO0O0(byteArrayOf(), 185) + badgeCount
                    )
                    // The count wins over the flag: count 3 with showBadge false still shows 3,
                    // while count 0 or a missing count (-1) falls through to the boolean.
                    if (badgeCount > 0) {  // 角标数量 > 0，显示角标数量
                        val tabItem = TabUtils.getTabByType(tabController.getTabLayout(), adapter.pageItems, tabType)
                        if (tabItem == null) {
                            Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 105), message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 196) + tabType)
                            // An unknown tab type is only logged; onReceive returns without
                            // touching any view.
                            return
                        }
                        (tabItem.customView as? BadgeTarget)?.setBadge(badgeCount)
                    } else {  // 角标数量 <= 0，按是否显示角标处理
                        // Same lookup as the count branch; views that are not BadgeTarget are left
                        // unchanged in both branches.
                        val tabItem = TabUtils.getTabByType(tabController.getTabLayout(), adapter.pageItems, tabType)
                        if (tabItem == null) {
                            Logs.i(tag = ooOOO0O0.ooOOO0O0(byteArrayOf(), 229), message = ooOoooO_2.o0oOo0O0(byteArrayOf(), 241) + tabType)
                            return
                        }
                        (tabItem.customView as? BadgeTarget)?.setBadge(showBadge)
                    }
                }
            }
        }
    }

    /**
     * 刷新标签页
     *
     * 刷新标签页的显示和内容
     */
    fun refreshTabs() {
        Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 75), message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 42))
        val tabs = tabController.getTabs()
        // With no tabs, the pager and adapter keep whatever they showed before.
        if (tabs.isNullOrEmpty()) {  // 如果没有数据，刷新失败
            Logs.d(tag = ooOOO0O0.ooOOO0O0(byteArrayOf(), 228), message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 94))
            return
        }
        Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 48), message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 185))
        tabs.forEach {  // 创建Fragment对象
            // Non-preloadable tabs never get a fragment here and are removed by the filter below.
            if (!it.isPreloadable) {
                Logs.i(
                    tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 125),
                    message = ooOoooO_2.o0oOo0O0(byteArrayOf(), 146) + it.tabKey + ooOoooO_2.o0oOo0O0(byteArrayOf(), 23)
                )
                return@forEach
            }
            // A fragment that already exists is reused, so repeated refreshes do not recreate it.
            if (it.fragment == null) {
                // createFragment is tried first, and toObservable().get() only when it returns
                // null; any Throwable leaves the fragment null, so the tab is filtered out now and
                // tried again on the next refresh.
                val fragment = try {
                    it.createFragment()
                        ?: it.toObservable()?.get()
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    null
                }
                it.fragment = fragment
            }
        }
        Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 247), message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 204))
        // 只保留可预加载且已创建Fragment的标签页
        val preloadTabs = tabs.toList()
            .filter {
                // Example: of four tabs, one not preloadable and one whose creation threw, two
                // reach the adapter.
                it.isPreloadable && it.fragment != null
            }
        Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 191), message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 28) + preloadTabs.size)
        // The adapter is attached only once; later refreshes just update its contents.
        if (tabController.getViewPager().adapter == null) {
            tabController.getViewPager().adapter = adapter
        }
        // The loop below indexes pageItems by TabLayout position, so it relies on the TabLayout
        // holding one tab per updated page item, in the same order.
        adapter.update(preloadTabs)
        Logs.i(
            tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 46),
            message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 79) + tabController.getTabLayout().tabCount
        )
        for (index in 0 until tabController.getTabLayout().tabCount) {
            val tab = tabController.getTabLayout().getTabAt(index)
                ?: continue
            val pageItem = adapter.pageItems[index]
            // The shared factory builds the tab view from the activity, the tab and its page item.
            val tabItemView = PageConfig.sharedConfig.pageViewFactory
                .apply(
                    activity,
                    tab,
                    pageItem
                ) as View
            val tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 206)
            val builder = StringBuilder()
            ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooo0oooo(byteArrayOf(), 1, builder, index)
            Logs.i(
                tag = tag,
                message = builder.append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 25)).append(pageItem.tabKey).toString()
            )
            // The tab key is stored as the tab's tag.
            tab.setTag(pageItem.tabKey)
            tab.customView = tabItemView
            // Any material badge is cleared; later badges go through the BadgeTarget view set
            // above.
            tab.removeBadge()
        }
        // Reload runs only after every tab has its view.
        tabController.reload()
        Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 224), message = ooOOO0O0.ooOOO0O0(byteArrayOf(), 67))
    }

    /**
     * 选择指定类型的标签页
     */
    fun selectTab(type: Int) {
        val tabItem = TabUtils.getTabByType(tabController.getTabLayout(), adapter.pageItems, type)
        // An unknown type finds no tab, so nothing is selected.
        tabItem?.select()
    }

    /**
     * 生命周期回调 - 创建
     *
     * 注册广播接收器，监听角标更新消息
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logs.i(tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 99), message = ooOoooO_2.o0oOo0O0(byteArrayOf(), 143))
        // 角标更新消息过滤器
        val filter = IntentFilter()
        filter.addAction(ooOoooO_2.o0oOo0O0(byteArrayOf(), 252))
        // The receiver listens through LocalBroadcastManager for a single action.
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(badgeReceiver, filter)
    }

    /**
     * 生命周期回调 - 销毁
     *
     * 注销广播接收器
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logs.i(tag = ooOOO0O0.ooOOO0O0(byteArrayOf(), 28), message = ooOoooO_2.o0oOo0O0(byteArrayOf(), 64))
        // Pairs with the registration in onCreate, so the receiver stops updating badges once the
        // owner is destroyed.
        LocalBroadcastManager.getInstance(activity)
            .unregisterReceiver(badgeReceiver)
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance is made.
         */
        init {
            ooOOO0O0.ooOOO0O0(byteArrayOf(), 2)
        }
    }
}
