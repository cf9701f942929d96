/*
 * Drives a Wi‑Fi screen: it loads a native ad into a container, checks the location permission
 * before scanning, routes Wi‑Fi actions by numeric type, and publishes list items through
 * LiveData. The scan path runs from startWifiScan, which refreshes NetworkData connection and list
 * info, into startScan, which checks permission, GPS and the Wi‑Fi switch. When any of those
 * checks fails, postWifiItems posts a single hint item and scanDoneLiveData gets false.
 * handleWifiError handles types 1005 to 1009 itself and passes any other type to ScenesManager,
 * while repository work runs through launchScoped.
 */
package app.wifi.scan.viewmodel

import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ad.load.impl.AdManager
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.codec.builder.core.StringBuilderHelper
import app.codec.text.core.TextDecoder
import app.config.model.UpdateConfig
import app.context.AppContext
import app.data.EventBroadcaster
import app.model2.ActionConsumer
import app.net.check.PermissionResultConsumer as FragmentResultHandler
import app.network.data.NetworkData
import app.network.data.WifiInfo2
import app.network.dialog.WifiDialogFragment
import app.network.ui.navigateWithCallback
import app.scene.analytics.EventTracker
import app.storage.ui.ClickHandler
import app.storage.ui.DialogHelper
import app.storage.ui.NoOpClickListener
import app.storage.ui.ParcelableItemAction
import app.ui.base.mvvm.BaseViewModel
import app.ui.common.ToastUtils
import app.ui.common2.DeviceSettings
import app.ui.common2.WifiUtil
import app.ui.common2.launchScoped
import app.util.platform.LogUtil
import wifi.data.WifiRepository
import com.vellafen.sceneslib.manager.network.WifiState
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.permissions.rx.PermissionBridge as RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import lib.text.StringDecoder

/**
 * Holds the WifiRepository whose scanSource starts scans and whose forgetNetwork and disconnect
 * back actions 1006 and 1007.
 */
class WifiViewModel(
    val scanRepository: WifiRepository
) : BaseViewModel() {

    /**
     * Mixed list for the screen: as built by postWifiItems, it holds either exactly one WifiState
     * hint marker or the WifiInfo2 entries, never both.
     */
    val wifiListLiveData = MutableLiveData<List<Any>>()
    /**
     * Set to false here whenever a scan cannot start or its start call returns false; a successful
     * start sets nothing in this class.
     */
    val scanDoneLiveData = MutableLiveData<Boolean>()

    /** 显示原生广告 */
    fun showNativeAd(activity: FragmentActivity, adCode: String, container: ViewGroup) {
        // Only results whose status ordinal is 3 or 4 are reported; every other status is ignored.
        val listener = ActionConsumer<AdResult<AdRequest>> { result ->
            when (result.status.ordinal) {
                3 -> {
                    // 就地解码上报内容
                    val bytes = byteArrayOf()
                    // Decodes back to front: each byte from the last down to index 1 is XORed with
                    // the byte before it, which still holds its encoded value because lower
                    // indices are processed later; byte 0 is then XORed with a fixed key.
                    var index = bytes.size - 1
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 198).toByte()
                    EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                }
                4 -> {
                    // 就地解码上报内容
                    val bytes = byteArrayOf()
                    // Same back-to-front chain decoding as the ordinal 3 branch, with a different
                    // key for byte 0.
                    var index = bytes.size - 1
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 126).toByte()
                    EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                }
                else -> {}
            }
        }
        // AdManager receives the listener along with the container, and the reporting above runs
        // only when it calls that listener.
        AdManager.getInstance().loadInView(adCode, container, activity, listener)
    }

    /** 检查定位权限后开始扫描 */
    fun startWifiScan(activity: FragmentActivity) {
        LogUtil.log(
            TextDecoder.decode(byteArrayOf(), 191),
            StringDecoder.decode(byteArrayOf(), 106)
        )
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 72))

        // Does nothing on false, so a denied request ends the flow without feedback; on true it
        // refreshes NetworkData before starting the scan.
        val onReady: (Boolean) -> Unit = { ready ->
            if (ready) {
                EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 248))
                val networkData = NetworkData.getInstance()
                networkData.loadConnectInfo()
                networkData.loadWifiInfoList()
                startScan()
            }
        }

        val hasLocationPermission =
            ContextCompat.checkSelfPermission(
                AppContext.getContext(),
                TextDecoder.decode(byteArrayOf(), 100)
            ) == PackageManager.PERMISSION_GRANTED

        // With the permission already granted the callback runs synchronously; otherwise it runs
        // through the Rx permission request, wrapped in FragmentResultHandler together with the
        // activity.
        if (hasLocationPermission) {
            onReady.invoke(true)
        } else {
            val rxPermissions = RxPermissions(activity)
            EventTracker.reportEvent(TextDecoder.decode(byteArrayOf(), 183), activity.toString())
            val permissions = arrayOf<String>()
            rxPermissions.request(*permissions).subscribe(
                FragmentResultHandler(onReady, activity)
            )
        }
    }

    /** Wi‑Fi 操作路由（根据类型跳转） */
    fun handleWifiError(activity: FragmentActivity, error: UpdateConfig, wifi: WifiInfo2? = null): Boolean {
        // Reporting is separate from dispatch: only 1005, 1006 and 1007 are reported, while 1008
        // and 1009 are handled without a report.
        when (error.type) {
            1005 -> {
                EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 84))
            }
            1006 -> {
                EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 135))
            }
            1007 -> {
                EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 128))
            }
        }

        var handled = true
        when (error.type) {
            // When wifi is null, 1005 and 1006 only show a toast but still count as handled, so
            // the scene fallback is not used.
            1005 -> {
                if (wifi == null) ToastUtils.show(StringDecoder.decode(byteArrayOf(), 222)) else
                    navigateWithCallback(activity, StringDecoder.decode(byteArrayOf(), 37), ParcelableItemAction(wifi))
            }
            1006 -> {
                // Forgetting happens only from the dialog's negative button, through ClickHandler
                // with the chosen network; the positive button uses a no-op listener.
                val onConfirm: (WifiInfo2) -> Unit = { info ->
                    launchScoped { scanRepository.forgetNetwork(info) }
                }
                if (wifi == null) ToastUtils.show(TextDecoder.decode(byteArrayOf(), 229)) else {
                    val dialog = WifiDialogFragment()
                    dialog.setTitle(TextDecoder.decode(byteArrayOf(), 126))
                    val message = StringBuilderHelper.appendDecoded(
                        byteArrayOf(), 76,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 56)).append(wifi.ssid)
                    )
                    dialog.message = message
                    dialog.setPositiveButton(NoOpClickListener.INSTANCE)
                    dialog.setNegativeButton(TextDecoder.decode(byteArrayOf(), 109), ClickHandler(onConfirm, wifi))
                    dialog.showAsObservable(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 29))
                        .subscribeBy(onNext = { })
                }
            }
            1007 -> {
                LogUtil.log(TextDecoder.decode(byteArrayOf(), 173), TextDecoder.decode(byteArrayOf(), 135))
                launchScoped { scanRepository.disconnect() }
            }
            1008 -> {
                DialogHelper.showDialog(activity, wifi)
            }
            1009 -> {
                WifiUtil.openWifiSettings()
            }
            else -> {
                // Only unmatched types reach here; for example, type 1010 leaves handled false, so
                // the scene for that type is started and the method returns false.
                handled = false
            }
        }
        LogUtil.log(TextDecoder.decode(byteArrayOf(), 12), TextDecoder.decode(byteArrayOf(), 190) + handled)
        if (!handled) {
            ScenesManager.getInstance().startScene(activity, error.type)
        }
        return handled
    }

    /** 为展示收集 Wi‑Fi 列表或提示项 */
    fun postWifiItems(list: List<WifiInfo2>?) {
        // Checks run in priority order and the first failure wins: with permission granted but GPS
        // off, the list holds only TYPE_LOCATION_DISABLE even if scan results were passed in.
        val items = ArrayList<Any>()
        if (!DeviceSettings.isPermissionGranted()) {
            items.add(WifiState.TYPE_LOCATION_PERMISSION)
        } else if (!DeviceSettings.isGpsEnabled()) {
            items.add(WifiState.TYPE_LOCATION_DISABLE)
        } else if (!WifiUtil.isWifiEnabled2()) {
            items.add(WifiState.TYPE_WIFI_DISABLED)
        } else if (list == null || list.isEmpty()) {
            items.add(WifiState.TYPE_SCAN_EMPTY)
        } else {
            items.addAll(list)
        }
        wifiListLiveData.value = items
    }

    /** 启动扫描 */
    fun startScan() {
        // 权限、定位与 Wi‑Fi 开关均满足时才扫描
        var readyForScan = false
        // Uses the same three checks as postWifiItems, so the hint posted on failure matches the
        // reason the scan was skipped.
        if (DeviceSettings.isPermissionGranted() && DeviceSettings.isGpsEnabled()) {
            if (WifiUtil.isWifiEnabled2()) {
                readyForScan = true
            }
        }
        LogUtil.log(StringDecoder.decode(byteArrayOf(), 108), TextDecoder.decode(byteArrayOf(), 159) + readyForScan)
        if (readyForScan) {
            launchScoped {
                // Runs inside launchScoped, so the result is handled asynchronously after
                // startScan has returned.
                val started = scanRepository.scanSource.startScan()
                LogUtil.log(TextDecoder.decode(byteArrayOf(), 183), TextDecoder.decode(byteArrayOf(), 164) + started)
                // Only a failed start reports completion here; a successful start leaves
                // scanDoneLiveData untouched.
                if (!started) {
                    scanDoneLiveData.value = false
                }
            }
        } else {
            // Passing null makes postWifiItems post the hint for whichever check failed.
            postWifiItems(null)
            scanDoneLiveData.value = false
        }
    }

    companion object {
        const val initialFlag = 0

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 107)
        }
    }
}
