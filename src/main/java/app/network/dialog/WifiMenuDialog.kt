/*
 * Bottom-anchored menu dialog that shows a grid of actions for one Wi-Fi network. newInstance puts
 * the network into a shared argument store before creating the dialog, and onActivityCreated reads
 * a WifiInfo2 back from that store, dismissing at once if none is found. The action list depends
 * on whether the network is connected. It is fed to a lazily built wrapping adapter whose item
 * clicks go to a connect listener that holds this dialog.
 */
package app.network.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.base.ui.dialog.BaseBindingDialog
import app.common.ui.dialog.support.display.ScreenSize
import app.core.ui.base.store.memory.ClickableDialog as ArgumentStore
import app.data.EventBroadcaster
import app.data.model.ParcelableState
import app.databinding.wifi.AbstractWifiMenuBinding
import app.list.adapter.ClickedItem
import app.lottie.codec.Base64Decoder
import app.lottie.util.StringBuilderHelper
import app.network.data.WifiInfo2
import app.network.ui.ClickDebouncer
import app.wifi.R
import app.wifi.detail.adapter.WifiMenuAdapter
import app.wifi.scan.viewmodel.WifiViewModel
import app.wifi.scan.viewmodel.WifiViewModelFactory
import support.text.StringDecoder

class WifiMenuDialog : BaseBindingDialog() {
    /**
     * Network shown by the menu, read in onActivityCreated and bound to the layout as its
     * viewModel.
     */
    var max: WifiInfo2? = null
    private lateinit var binding: AbstractWifiMenuBinding

    /**
     * Scoped to the host activity, so fragments of that activity share the same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory())[WifiViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        this.binding = AbstractWifiMenuBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTheme(): Int = ScreenSize.dialogTheme()

    override fun setupWindow(window: Window) {
        window.setWindowAnimations(R.style.WifiDialogBottom2Top)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 0xcb))
        // A missing value or one of another type yields null, and the dialog then closes without
        // building the menu.
        max = ArgumentStore.instance.get(StringDecoder.decodeBytes(byteArrayOf(), 0x38)) as? WifiInfo2
        if (max == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.viewModel = max
        // Four columns, so the six connected actions take two rows (4 then 2) and the three others
        // take one row.
        val gridLayoutManager = GridLayoutManager(context, 4)
        binding.menuRecycler.layoutManager = gridLayoutManager
        ClickDebouncer.debounceClicks(binding.cancelButton) {
            EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 0x9c))
            dismiss()
        }
        val data = ArrayList<ParcelableState>()
        // Connected networks get six action codes and others get three, led by 1008; codes 11 and
        // 1005 appear in both lists.
        if (max?.connected == true) {
            data.add(ParcelableState(12))
            data.add(ParcelableState(11))
            data.add(ParcelableState(9))
            data.add(ParcelableState(4))
            data.add(ParcelableState(1005))
            data.add(ParcelableState(1007))
        } else {
            data.add(ParcelableState(1008))
            data.add(ParcelableState(11))
            data.add(ParcelableState(1005))
        }
        // The adapter is attached only when this helper call on the recycler returns null, but
        // items are set on it either way.
        if (StringBuilderHelper.invokeEncoded(byteArrayOf(), 0x90, binding.menuRecycler) == null) {
            binding.menuRecycler.adapter = adapter
        }
        // The list is replaced whole, so the entire grid is redrawn.
        adapter.setItems(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * Built on first access. The inner WifiMenuAdapter is registered for ParcelableState items,
     * and its clicks go to ConnectClickListener with this dialog.
     */
    val adapter: ClickedItem by lazy {
        val adapter = WifiMenuAdapter()
        adapter.onItemClickListener = ConnectClickListener(this)
        ClickedItem().apply {
            setup(ParcelableState::class, adapter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pairs with the bottom-to-top window animation set in setupWindow.
     */
    override fun getDialogGravity(): Int = Gravity.BOTTOM

    companion object Factory {
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 7)
        }

        /**
         * Passes the network through the shared store instead of fragment arguments, so the new
         * dialog holds no reference to it until onActivityCreated reads the store.
         */
        fun newInstance(max: WifiInfo2): WifiMenuDialog {
            ArgumentStore.instance.put(StringDecoder.decodeBytes(byteArrayOf(), 0xba), max)
            return WifiMenuDialog()
        }
    }
}
