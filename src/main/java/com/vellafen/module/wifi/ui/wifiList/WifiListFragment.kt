/*
 * Shows nearby Wi-Fi networks in a pull-to-refresh list, with a native ad slot above it, backed by
 * an activity-scoped WifiViewModel. Changes to the shared NetworkData connection info and scan
 * results pass through one MediatorLiveData, which asks the view model to rebuild the list items.
 * The view model's list LiveData then feeds a MultiTypeAdapter that draws network rows and state
 * rows. onResume reloads both NetworkData sources, so each return to the screen restarts that
 * chain. Row taps open menu, connecting or password dialogs, while state-row taps turn Wi-Fi on,
 * open settings or start a scan.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.core.impl.util.Logger
import app.module.common.context.AppContext
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.common2.DeviceSettings
import app.ui.common2.WifiUtil
import app.module.feature.wifi.R
import app.module.feature.wifi.databinding.WifiListBinding
import app.storage.ui.DialogHelper
import app.util.platform.LogUtil
import app.wifi.detail.adapter.WifiInfoDelegate
import app.wifi.detail.adapter.WifiStateAdapter
import app.state.sync.WifiConnectingDialog
import app.network.dialog.WifiMenuDialog
import app.wifi.scan.viewmodel.WifiViewModel
import app.wifi.scan.viewmodel.WifiViewModelFactory
import app.network.data.NetworkData
import app.network.data.WifiInfo2
import app.text.builder.core.TextBuilders
import app.text.codec.core.TextCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.async.ui.result.onResult
import support.strings.StringDecoder

@Route(path = "/wifi/fragment/wifi_list")
class WifiListFragment : BaseBindingFragment<WifiListBinding, WifiViewModel>() {

    companion object {
        init {
            TextCodec.decode(byteArrayOf(), 66)
        }
    }

    internal var lastUpdateTime: Long = 0

    internal val binding: WifiListBinding
        get() = mBinding

    override fun getLayoutId(): Int = R.layout.wifi_fragment_wifi_list

    /**
     * Uses the activity as the ViewModelStoreOwner, so this fragment shares its WifiViewModel
     * instance with any other fragment of that activity asking for the same class, and the
     * instance outlives this fragment's view.
     */
    override fun getViewModel(): WifiViewModel =
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiViewModel::class.java)

    /**
     * Built lazily because its delegates read itemClickListener and wifiStateListener, which are
     * declared further down. An eager initializer would run before those properties are set and
     * hand null listeners to the delegates. Each row is routed by its class: WifiInfo2 items go to
     * WifiInfoDelegate and WifiState items go to WifiStateAdapter.
     */
    internal val actionHelper: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(WifiInfo2::class, WifiInfoDelegate().also {
                it.onItemClickListener = itemClickListener
            })
            register(WifiState::class, WifiStateAdapter().also {
                it.onItemClickListener = wifiStateListener
            })
        }
    }

    /**
     * Holds the coroutine that applies the latest list, so that a newer list can cancel it.
     */
    private var refreshJob: Job? = null

    override fun initData() {
        startShowAd()
    }

    /**
     * Rebuilds the ad key at runtime and asks the view model to load a native ad into adContainer.
     * It is called at start-up and again on every pull-to-refresh.
     */
    private fun startShowAd() {
        val activity = requireActivity()
        // each byte was xor-chained with the one before it
        val bytes = byteArrayOf()
        // Walks back to front so bytes[i - 1] still holds its chained value when it is XORed into
        // bytes[i]. Going front to back would XOR against a byte that was already restored.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is XORed with a fixed constant instead; the
        // guard avoids indexing an empty array.
        if (bytes.isNotEmpty()) bytes[0] = (122 xor bytes[0].toInt()).toByte()
        val key = String(bytes, Charsets.UTF_8)
        mModel.showNativeAd(activity, key, mBinding.adContainer)
    }


    override fun initObserver() {
        super.initObserver()
        // Serves only as a change signal. Either source sets it to true, and the observer below
        // then reads the current NetworkData values instead of the emitted ones.
        val merged = MediatorLiveData<Boolean>()
        mModel.apply {
            val networkData = NetworkData.getInstance()
            merged.addSource(networkData.connectInfo, ConnectListener(merged))
            merged.addSource(networkData.wifiInfoList, object :
                Observer<List<WifiInfo2>?> {
                override fun onChanged(wifiInfoList: List<WifiInfo2>?) {
                    // Any value posted here, including this false, triggers the scanDoneLiveData
                    // observer below, which stops the swipe-refresh spinner.
                    mModel.scanDoneLiveData.setValue(false)
                    merged.setValue(true)
                }
            })
        }
        merged.observe(getViewLifecycleOwner(), Observer { flag: Boolean? ->
            if (flag == true) {
                val networkData = NetworkData.getInstance()
                val connectInfo = networkData.connectInfo.value
                val wifiInfoList = networkData.wifiInfoList.value
                // Only the scan list is passed on; the view model turns it into the items that
                // wifiListLiveData later emits.
                mModel.postWifiItems(wifiInfoList)
            }
        })
        //设置列表数据
        mModel.wifiListLiveData.observe(viewLifecycleOwner) {
            // Cancelling first means that when lists arrive back to back, only the job for the
            // newest list is kept alive to reach the adapter.
            refreshJob?.cancel()
            refreshJob = scope.launch {
                actionHelper.items = it
                // The adapter is attached when the first list arrives and reused after that. The
                // whole list is redrawn each time because notifyDataSetChanged carries no diff.
                if (mBinding.recyclerView.adapter == null) {
                    mBinding.recyclerView.adapter = actionHelper
                }
                actionHelper.notifyDataSetChanged()
            }
        }
        /**
         * 刷新状态
         */
        mModel.scanDoneLiveData.observe(viewLifecycleOwner) {
            // Stops the spinner whatever value was posted, both after a user refresh and after a
            // scan result arrives.
            mBinding.swipeRefresh.isRefreshing = false
        }


    }

    override fun initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep their default
        // status bar. The assignment replaces any flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= 23) {
            requireActivity().window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        mBinding.apply {
            toolbarInclude.toolbarBackground.setBackgroundResource(R.color.white)
            toolbarInclude.toolbar.let {
                it.title = TextCodec.decode(byteArrayOf(), 109)
                it.setTitleTextColor(
                    ResourcesCompat.getColor(
                        AppContext.getResources2(), R.color.OpenColorTextBlack, null
                    )
                )
                it.navigationIcon =
                    AppContext.getResources2().getDrawable(R.drawable.wifi_icon_back_black, null)
                it.setNavigationOnClickListener {
                    // Back navigation does not pop the fragment here. It only sets loadingLiveData
                    // to true and leaves any response to observers of that LiveData.
                    mModel.loadingLiveData.value = true
                }
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            swipeRefresh.setColorSchemeResources(R.color.WifiColorGreen)
            // A pull both starts a new scan and reloads the ad; the spinner stays on until
            // scanDoneLiveData emits.
            swipeRefresh.setOnRefreshListener {
                mModel.startScan()
                startShowAd()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading both sources on every resume makes the merged LiveData fire, so the list is
        // rebuilt each time the fragment comes back to the foreground.
        NetworkData.getInstance().apply {
            loadConnectInfo()
            loadWifiInfoList()
        }

    }

    /**
     * A tap on the more icon opens the network menu. A tap elsewhere on a connected network opens
     * the same menu through the activity's fragment manager, and any other tap opens a connection
     * dialog.
     */
    private val itemClickListener: BaseRecyclerAdapter.OnItemClickListener<WifiInfo2> =
        object : BaseRecyclerAdapter.OnItemClickListener<WifiInfo2> {
            override fun onItemClick(view: View, pos: Int, obj: WifiInfo2) {
                // Compares the clicked view's id, so only the more icon takes this branch, and a
                // tap anywhere else on the row falls through.
                if (R.id.item_wifi_info_more_iv == view.id) {
                    val tag = StringDecoder.decode(byteArrayOf(), 61)
                    val builder = StringBuilder()
                    TextBuilders.appendDecoded(byteArrayOf(), 223, builder, pos)
                    LogUtil.log(
                        tag,
                        builder.append(StringDecoder.decode(byteArrayOf(), 26)).append(obj).toString()
                    )
                    WifiMenuDialog.newInstance(obj).display(
                        parentFragmentManager,
                        StringDecoder.decode(byteArrayOf(), 24)
                    )
                } else {
                    val tag = StringDecoder.decode(byteArrayOf(), 222)
                    val builder = StringBuilder()
                    TextBuilders.appendDecoded(byteArrayOf(), 105, builder, pos)
                    LogUtil.log(
                        tag,
                        builder.append(StringDecoder.decode(byteArrayOf(), 147)).append(obj).toString()
                    )
                    val context = requireActivity()
                    if (obj.connected) {
                        Logger.log(TextCodec.decode(byteArrayOf(), 143))
                    } else {
                        Logger.log(StringDecoder.decode(byteArrayOf(), 183))
                    }
                    if (obj.connected) {
                        val first = StringDecoder.decode(byteArrayOf(), 200)
                        val second = TextCodec.decode(byteArrayOf(), 222)
                        LogUtil.logger.log(first + " " + second)
                        WifiMenuDialog.newInstance(obj)
                            .display(
                                context.supportFragmentManager,
                                TextCodec.decode(byteArrayOf(), 109)
                            )
                            .onResult { }
                        // Returns early so a connected network never reaches the connect dialogs
                        // below.
                        return
                    }
                    // Hidden networks and those whose security type is 1 go to
                    // WifiConnectingDialog; every other network gets DialogHelper.showDialog.
                    if (obj.hidden || obj.getSecurityType() == 1) {
                        LogUtil.log(
                            StringDecoder.decode(byteArrayOf(), 224),
                            StringDecoder.decode(byteArrayOf(), 71)
                        )
                        WifiConnectingDialog.newInstance(obj, "")
                            .display(
                                context.supportFragmentManager,
                                StringDecoder.decode(byteArrayOf(), 154)
                            )
                            .onResult { }
                    } else {
                        LogUtil.log(
                            TextCodec.decode(byteArrayOf(), 211),
                            StringDecoder.decode(byteArrayOf(), 66)
                        )
                        DialogHelper.showDialog(context, obj)
                    }
                }
            }
        }

    /**
     * The action depends on the tapped state's ordinal, so reordering or inserting WifiState
     * constants changes which branch runs without any compile error.
     */
    private val wifiStateListener: BaseRecyclerAdapter.OnItemClickListener<WifiState> =
        object : BaseRecyclerAdapter.OnItemClickListener<WifiState> {
            override fun onItemClick(view: View, pos: Int, obj: WifiState) {
                LogUtil.log(
                    TextCodec.decode(byteArrayOf(), 223),
                    StringDecoder.decode(byteArrayOf(), 172) + obj
                )
                // branches on the state's position in WifiState
                when (obj.ordinal) {
                    // Ordinals 3 and 7 and every ordinal not listed turn Wi-Fi on; only 5 opens
                    // system settings and only 6 starts a scan.
                    3, 7 -> {
                        WifiUtil.setWifiEnabled2(true)
                    }
                    5 -> {
                        WifiUtil.openWifiSettings()
                    }
                    6 -> {
                        mModel.startWifiScan(requireActivity())
                    }
                    else -> WifiUtil.setWifiEnabled2(true)


                }

            }
        }

    /**
     * Holds only the mediator and ignores the ConnectInfo it receives, because the merged observer
     * reads the current value itself.
     */
    private class ConnectListener(
        private val merged: MediatorLiveData<Boolean>,
    ) : Observer<ConnectInfo> {
        override fun onChanged(info: ConnectInfo?) {
            merged.setValue(true)
        }
    }

}
