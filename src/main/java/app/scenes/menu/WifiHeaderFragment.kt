/*
 * Drives a Wi-Fi header screen by watching the connection info in NetworkData and, on each change,
 * setting the icon, title, status and action texts. It also shows at most two header items from
 * the menu view model in a two-column grid. A click on the frame container runs the permission,
 * GPS and Wi-Fi checks in the same order the action texts use, and hands the first unmet step to
 * the Wi-Fi view model or to device settings. All three view models come from the activity's
 * ViewModelStore, so the same instances are returned for as long as the activity lives.
 */
package app.scenes.menu

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter as HeaderAdapter
import app.common.view.debounceClicks
import app.core.text.codec.StringDecoder
import app.scenes.R
import app.scenes.databinding.WifiHeaderBinding
import app.scenes.menu.adapter.WifiMenuHeaderAdapter
import app.main.wifi.home.menu.HomeViewModel as SceneMenuModule
import app.module.wifi.lib.home.MenuItemClick as HeaderItemBinder
import guide.ui.LottieGuideView
import app.tools.menu.ToolsViewModel
import app.tools.menu.ToolsViewModelFactory
import app.network.data.NetworkData
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.DeviceSettings
import app.ui.common2.WifiUtil
import app.ui.common2.launchScoped
import app.config.model.UpdateConfig
import app.device.DeviceChecks as EmulatorCheck
import app.util.platform.LogUtil
import app.wifi.scan.viewmodel.HandleWifiBlock
import app.wifi.scan.viewmodel.ScanBlock
import app.wifi.scan.viewmodel.WifiViewModel
import app.wifi.scan.viewmodel.WifiViewModelFactory
import com.vellafen.baselib.view.anim.ZoomAnimator
import com.vellafen.sceneslib.manager.network.ConnectInfo
import lib.text.TextDecoder

class WifiHeaderFragment : BaseBindingFragment<WifiHeaderBinding, WifiViewModel>() {

    override fun getLayoutId() = R.layout.wifi_fragment_wifi_header

    /**
     * Created on first access, which here is either the first layout of actionButton or
     * onDestroyView.
     */
    private val innerModelLazy by lazy { LottieGuideView() }

    /**
     * The view model is taken from the activity's store rather than the fragment's, so it outlives
     * this fragment's view and is shared with anything else asking the same store.
     */
    private val headerViewModelLazy by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            SceneMenuModuleFactory()
        )[SceneMenuModule::class.java]
    }

    private val connectViewModelLazy by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            ToolsViewModelFactory()
        )[ToolsViewModel::class.java]
    }

    /**
     * Built once per fragment instance, so after the view is recreated the RecyclerView gets the
     * same adapter again. UpdateConfig items are bound through WifiMenuHeaderAdapter, whose binder
     * is given both this fragment and the adapter itself.
     */
    private val adapterLazy by lazy {
        HeaderAdapter().apply {
            register(
                UpdateConfig::class,
                WifiMenuHeaderAdapter(
                    HeaderItemBinder(
                        this@WifiHeaderFragment,
                        this
                    )
                )
            )
        }
    }

    fun getAdapter(): HeaderAdapter = adapterLazy

    /**
     * A new provider is made on each call, but it reads the activity's store, so every call
     * returns the same WifiViewModel.
     */
    override fun getViewModel(): WifiViewModel =
        ViewModelProvider(
            requireActivity().viewModelStore,
            WifiViewModelFactory()
        ).get(WifiViewModel::class.java)

    override fun initData() {
    }

    override fun initView() {
        // The first three checks follow the same order as the action-text branches in
        // initObserver. As a result, the button label corresponds to the step this click takes.
        mBinding.frameContainer.debounceClicks {
            val vm = mModel
            val activity = requireActivity()
            if (!DeviceSettings.isPermissionGranted()) {
                if (EmulatorCheck.isEmulator()) {
                    DeviceSettings.openAppDetails()
                    vm.launchScoped(ScanBlock(null))
                } else {
                    vm.startWifiScan(activity)
                }
            } else if (!DeviceSettings.isGpsEnabled()) {
                DeviceSettings.openAppSettings()
            } else if (!WifiUtil.isWifiEnabled2()) {
                vm.launchScoped(HandleWifiBlock(vm, null))
            } else {
                // Reached only when permission is granted, GPS is on and Wi-Fi is enabled.
                vm.handleWifiError(activity, UpdateConfig(12), null)
            }
        }
        // doOnLayout runs its block once, either right away if actionButton is already laid out or
        // after its next layout.
        mBinding.actionButton.doOnLayout {
            innerModelLazy.removeFromParent(null)
        }

        // Two columns fit the cap of two items applied in the header observer below.
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // registered again by the next initObserver call.
        NetworkData.instance.connectInfo.observe(viewLifecycleOwner, {
            LogUtil.log(TextDecoder.decode(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 241) + it)
            // Branches follow the ordinal of ConnectInfo.NetworkType
            when (it.networkType.ordinal) {
                // Ordinal 0 gives the no-network state and ordinal 1 the Wi-Fi state that shows
                // the SSID. Ordinals 2 to 5 go to showNetworkStatus, and any other ordinal falls
                // through to showNotConnected.
                0 -> showNoNetwork()
                1 -> {
                    with(mBinding) {
                        wifiIcon.setImageResource(R.drawable.ic_home_wifi_connected)
                        detailView.visibility = View.VISIBLE
                        titleView.text = StringDecoder.decode(byteArrayOf(), 48)
                        statusView.text = it.ssid
                        detailView.text = TextDecoder.decode(byteArrayOf(), 196)
                    }
                }
                2, 3, 4, 5 -> {
                    showNetworkStatus(it)
                }
                else -> {
                    showNotConnected()
                }
            }
            // This chain runs after the status branch and every branch in it sets actionView, so
            // the chain decides actionView's final text on each update.
            if (!DeviceSettings.isPermissionGranted()) {
                mBinding.actionView.text = TextDecoder.decode(byteArrayOf(), 232)
                mBinding.actionButton.text = StringDecoder.decode(byteArrayOf(), 98)
            } else if (!DeviceSettings.isGpsEnabled()) {
                mBinding.actionView.text = TextDecoder.decode(byteArrayOf(), 32)
                mBinding.actionButton.text = TextDecoder.decode(byteArrayOf(), 247)
            } else if (!WifiUtil.isWifiEnabled2()) {
                mBinding.actionView.text = TextDecoder.decode(byteArrayOf(), 134)
                mBinding.actionButton.text = StringDecoder.decode(byteArrayOf(), 151)
            } else if (it.networkType == ConnectInfo.NetworkType.NOT_CONNECTED) {
                mBinding.actionView.text = StringDecoder.decode(byteArrayOf(), 77)
                mBinding.actionButton.text = StringDecoder.decode(byteArrayOf(), 12)
            } else {
                mBinding.actionView.text = TextDecoder.decode(byteArrayOf(), 45)
                mBinding.actionButton.text = TextDecoder.decode(byteArrayOf(), 194)
            }
        })
        mBinding.actionButton.run {
            // The animator is started on each view creation and given the view lifecycle, so it is
            // tied to the current view instance.
            ZoomAnimator(viewLifecycleOwner.lifecycle, this, 1F, 1.1F, 1F).start()
        }

        headerViewModelLazy.itemLiveData.observe(viewLifecycleOwner, { layout ->
            if (mBinding.recyclerView.adapter == null) {
                mBinding.recyclerView.adapter = getAdapter()
            }
            // A null headers list leaves data empty. subList then caps the result at two items: 5
            // headers show the first 2, 1 header shows just that one, and null gives subList(0,
            // 0), which is empty.
            val data = ArrayList<Any>()
            val args = layout.headers
            if (args != null) {
                data.addAll(args)
            }
            getAdapter().items = data.subList(0, minOf(2, data.size))
            getAdapter().notifyDataSetChanged()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Repeats the removal done on layout, this time as the view is torn down.
        innerModelLazy.removeFromParent(null)
    }

    fun showNotConnected() {
        with(mBinding) {
            wifiIcon.setImageResource(R.drawable.ic_home_wifi_notconnect)
            titleView.text = StringDecoder.decode(byteArrayOf(), 77)
            statusView.text = StringDecoder.decode(byteArrayOf(), 205)
        }
    }

    fun showNetworkStatus(info: ConnectInfo) {
        mBinding.wifiIcon.setImageResource(R.drawable.ic_home_wifi_celluarn)
        mBinding.titleView.text = StringDecoder.decode(byteArrayOf(), 83)
        // Uses the same ordinal numbering as the observer, which only calls this method for
        // ordinals 2 to 5. The else branch is therefore reached only through some other caller.
        mBinding.statusView.text = when (info.networkType.ordinal) {
            2 -> TextDecoder.decode(byteArrayOf(), 179)
            3 -> TextDecoder.decode(byteArrayOf(), 252)
            4 -> StringDecoder.decode(byteArrayOf(), 46)
            5 -> StringDecoder.decode(byteArrayOf(), 133)
            else -> StringDecoder.decode(byteArrayOf(), 189)
        }
    }

    fun showNoNetwork() {
        with(mBinding) {
            wifiIcon.setImageResource(R.drawable.ic_home_wifi_nonetwork)
            titleView.text = TextDecoder.decode(byteArrayOf(), 29)
            statusView.text = TextDecoder.decode(byteArrayOf(), 142)
            actionView.text = StringDecoder.decode(byteArrayOf(), 62)
        }
    }

    override fun onResume() {
        // Asks NetworkData to load connection info on every resume. The header itself is updated
        // only by the connectInfo observer registered in initObserver.
        super.onResume()
        NetworkData.instance.loadConnectInfo()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

    }
}
