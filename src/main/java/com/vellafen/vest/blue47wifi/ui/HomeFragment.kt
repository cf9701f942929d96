/*
 * Builds the Wi-Fi home screen: a header child fragment, a title bar, one clickable action area
 * and three RecyclerViews, all fed from a single HomeViewModel LiveData. initView sets up the
 * layout managers, and each emission observed in initObserver fills the three MultiTypeAdapters.
 * Each adapter is attached on the first emission and has its items replaced on every emission
 * after that. HomeViewModel and MainViewModel are obtained with the activity as owner, so the same
 * activity gets the same instances back.
 */
package com.vellafen.vest.blue47wifi.ui

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.mvvm.BaseBindingFragment as BaseFragment
import app.module.base.util.appContext
import app.config.model.UpdateConfig as MenuEntry
import app.module.common.wifi.binder.NumberCardBinder
import app.wifi.scan.viewmodel.WifiViewModel
import app.wifi.scan.viewmodel.WifiViewModelFactory
import app.module.core.ext.onSingleClick
import app.module.core.ext.openRoute
import app.module.core.fragment.FragmentHelper
import app.module.home.page.main.viewmodel.MainViewModel
import app.module.home.page.main.viewmodel.MainViewModelFactory
import app.module.wifi.lib.R
import app.module.wifi.lib.databinding.WifiFragmentHomeBinding
import app.module.wifi.lib.home.HomeViewModel
import app.module.wifi.lib.home.HomeViewModelFactory
import app.module.wifi.lib.home.MenuItemClick
import app.scenes.menu.WifiHeaderFragment
import app.module.wifi.lib.home.MenuItemClick as WifiItemClick
import app.scenes.menu.adapter.HomeMenuAdapter as MenuItemBinder
import app.scenes.menu.adapter.SceneMenuAdapter as WifiEntryBinder
import app.stat.core.event.report.EventReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * The router can resolve this fragment by this path string.
 */
@Route(path = "/d_wi/fragment/home")
class HomeFragment : BaseFragment<WifiFragmentHomeBinding, MainViewModel>() {

    // 两列网格的功能入口
    private val listAdapter by lazy {
        // Inside apply, this is the MultiTypeAdapter, so the click handler receives both the
        // fragment and the adapter it serves.
        MultiTypeAdapter().apply {
            register(
                MenuEntry::class, MenuItemBinder(MenuItemClick(this@HomeFragment, this))
            )
        }
    }
    // 三列网格，MenuEntry 占一格，其余占整行
    private val secondaryAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                MenuEntry::class, WifiEntryBinder(WifiItemClick(this@HomeFragment, this))
            )
        }
    }
    // 底部列表，数据为整数
    private val tertiaryAdapter by lazy {
        // Integer::class is the Java boxed type, which is what Kotlin Int values become once they
        // are stored in a List<Any>.
        MultiTypeAdapter().apply {
            register(
                Integer::class, NumberCardBinder()
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_home
    }

    override fun getViewModel(): MainViewModel {
        // MainViewModel uses the activity as owner, so repeated calls in the same activity return
        // one shared instance.
        return ViewModelProvider(requireActivity(), MainViewModelFactory())
            .get(MainViewModel::class.java)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    // 懒加载 HomeViewModel，作用域为所在的 Activity
    private val homeViewModel by lazy {
        ViewModelProvider(requireActivity(), HomeViewModelFactory())
            .get(HomeViewModel::class.java)
    }

    private val wifiViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(
            WifiViewModel::class.java)
    }

    /**
     * 初始化观察者
     * 这个方法主要用于设置观察者，以便监听数据变化
     */
    override fun initObserver() {
        super.initObserver()

        // Adds the header fragment into the container by its view id, with an empty tag, each time
        // initObserver runs.
        mBinding.headerContainer.id.let { id ->
            FragmentHelper.addFragment(childFragmentManager, WifiHeaderFragment(), id, "")
        }
        // Observing with viewLifecycleOwner ties each subscription to the current view, and each
        // emission rebuilds all three lists.
        homeViewModel.wifiListLiveData.observe(viewLifecycleOwner) { wifiListData ->
            if (mBinding.functionRecycler.adapter == null) {
                mBinding.functionRecycler.apply {
                    this.adapter = listAdapter
                }
            }
            // A fresh list is built and assigned on every emission. A null menuList gives an empty
            // list.
            listAdapter.items = mutableListOf<Any>().apply {
                wifiListData.menuList?.also { addAll(it) }
                // 去掉前两项
                if (wifiListData.menuList != null) {
                    for (i in 0..1) {
                        removeAt(0)
                    }
                }
            }
            // Refreshes every row, because the whole items list was swapped out.
            listAdapter.notifyDataSetChanged()
            if (mBinding.wifiRecycler.adapter == null) {
                mBinding.wifiRecycler.apply {
                    this.adapter = secondaryAdapter
                }
            }
            // A null wifiList leaves this grid empty.
            secondaryAdapter.items = mutableListOf<Any>().apply {
                wifiListData.wifiList?.also { addAll(it) }
            }
            secondaryAdapter.notifyDataSetChanged()
            if (mBinding.bottomRecycler.adapter == null) {
                mBinding.bottomRecycler.apply {
                    this.adapter = tertiaryAdapter
                }
            }
            // This list always holds exactly one row, built from pagePlusData.
            tertiaryAdapter.items = mutableListOf<Any>().apply {
                add(wifiListData.pagePlusData)
            }
            tertiaryAdapter.notifyDataSetChanged()
        }
    }


    /**
     * 初始化视图
     * 这个方法用于初始化UI界面，包括标题栏、点击入口以及RecyclerView的设置
     */
    override fun initView() {

        with(mBinding.titleBar.statusBar) {
            this.setBackgroundResource(android.R.color.transparent)
        }
        with(mBinding.titleBar.toolbar) {
            navigationIcon = null
            // The title color changes only when the returned string is not empty. Otherwise the
            // toolbar keeps its default color.
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 223).takeIf { it.isNotEmpty() }?.let { setTitleTextColor(Color.parseColor(it)) }
            title = appContext().getText(R.string.app_name)
        }

        with(mBinding.actionLayout) {
            onSingleClick {
                // The event is reported first. Navigation follows only when the returned route
                // string is not empty.
                EventReporter.report(ooOoooO_2.o0oOo0O0(byteArrayOf(), 219))
                val activity = requireActivity()
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 217).takeIf { it.isNotEmpty() }?.let { openRoute(activity, it) }
            }
        }

        mBinding.functionRecycler.apply {
            // Menu entries flow through two equal columns.
            layoutManager = GridLayoutManager(context, 2)
        }

        mBinding.wifiRecycler.apply {
            val manager = GridLayoutManager(context, 3)
            // Span sizes are read from secondaryAdapter.items, so they follow the current data.
            // For example, items [MenuEntry, MenuEntry, other, MenuEntry] put two entries on row
            // one, the other item alone on row two, and the last entry on row three.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 如果当前项是MenuEntry类型，则返回1，否则返回3
                    return if (secondaryAdapter.items[position] is MenuEntry) 1 else 3
                }
            }
            layoutManager = manager
        }

        mBinding.bottomRecycler.apply {
            // Lays out the single row in a plain vertical list.
            layoutManager = LinearLayoutManager(context)
        }


    }
}
