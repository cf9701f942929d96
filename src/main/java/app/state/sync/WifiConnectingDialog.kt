/*
 * Runs a Wi-Fi connection attempt inside a dialog and shows its progress. newInstance stores the
 * entry and SSID in the DataCache singleton before the dialog exists. onCreateView reads them back
 * into connectionHolder, which the binding observes. onActivityCreated starts the connect and a
 * timeout on ConnectingViewModel, then observes its networks, changed ids and progress, plus
 * global network events. If no entry was read, a toast is shown and the dialog dismisses itself,
 * but the observers are still registered.
 */
package app.state.sync

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.ui.dialog.BaseBindingDialog
import app.core.ui.base.store.memory.ClickableDialog as DataCache
import com.drakeet.multitype.MultiTypeAdapter
import app.lottie.codec.Base64Decoder
import app.ui.common.ToastUtils
import app.network.data.NetworkData as ConnectedWifi
import app.network.data.WifiInfo2 as WifiInfo
import app.databinding.wifi.AbstractConnectingBinding as WifiDialogConnectingBinding
import app.data.model.ResourceEntry as ConnectingItem
import app.data.model.ObservableEntryHolder as WifiEntryListenerHolder
import app.wifi.detail.adapter.ConnectingDelegate
import app.wifi.scan.viewmodel.WifiViewModel
import app.wifi.scan.viewmodel.WifiViewModelFactory
import support.text.StringDecoder

class WifiConnectingDialog : BaseBindingDialog() {
    /**
     * Scoped to the activity's ViewModelStore, so this instance is shared with the host activity
     * and outlives the dialog.
     */
    private val sharedViewModel: WifiViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, WifiViewModelFactory())[WifiViewModel::class.java]
    }
    /**
     * Scoped to the dialog, so its connection state is discarded when the dialog is destroyed.
     */
    val connectViewModel: ConnectingViewModel by lazy {
        ViewModelProvider(this, ConnectingViewModelFactory())[ConnectingViewModel::class.java]
    }

    lateinit var binding: WifiDialogConnectingBinding
    var connectionHolder = WifiEntryListenerHolder()
    private var ssid = ""

    /**
     * Built lazily on first access, and maps each ConnectingItem row to ConnectingDelegate.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(ConnectingItem::class, ConnectingDelegate())
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        // The entry and SSID are handed over through DataCache by newInstance.
        connectionHolder.entry.set(DataCache.instance.get(Base64Decoder.decode(byteArrayOf(), 169)) as? WifiInfo)
        // A missing or non-String value becomes an empty SSID, which is still passed to connect.
        ssid = DataCache.instance.get(Base64Decoder.decode(byteArrayOf(), 16)) as? String ?: ""
        binding = WifiDialogConnectingBinding.inflate(inflater, container, false)
        binding.viewModel = connectionHolder
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val connection = connectionHolder.entry.get()
        if (connection == null) {
            ToastUtils.show(StringDecoder.decode(byteArrayOf(), 180))
            // Allowing state loss lets this dismissal run even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        } else {
            connectViewModel.connect(this, connection, ssid)
            // The timeout is 30000 ms, that is 30 seconds.
            connectViewModel.timeout(30000L, this)
        }

        // Each observer is bound to this dialog's lifecycle, so updates stop once the dialog is
        // destroyed.
        connectViewModel.networksLiveData.observe(this, ConnectListObserver(this))
        connectViewModel.changedIdsLiveData.observe(this, AdapterRefreshObserver(this))
        connectViewModel.progressLiveData.observe(this, ProgressObserver(this))

        ConnectedWifi.instance.networkEvents.observe(this, StateObserver(this))

        val manager = LinearLayoutManager(requireContext())
        binding.connectingRecycler.layoutManager = manager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the dialog does not close it while a connection is in progress.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 199)
        }

        /**
         * Call this before the dialog is shown, because onCreateView reads both values back from
         * the cache.
         */
        fun newInstance(conn: WifiInfo, ssid: String): WifiConnectingDialog {
            DataCache.instance.run {
                put(StringDecoder.decode(byteArrayOf(), 23), conn)
                put(Base64Decoder.decode(byteArrayOf(), 239), ssid)
            }
            return WifiConnectingDialog()
        }
    }
}
