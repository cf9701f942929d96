/*
 * Handles a tap on an item inside WifiMenuDialog by handing the tapped ParcelableState and the
 * dialog's max value to the dialog's view model, and closes the dialog only when the view model
 * reports success.
 */
package app.network.dialog

import android.view.View
import app.data.model.ParcelableState
import app.lottie.codec.Base64Decoder
import app.ui.base.BaseRecyclerAdapter
import app.ui.common.ToastUtils
import app.wifi.scan.viewmodel.WifiViewModel

internal class ConnectClickListener(@JvmField val fragment: WifiMenuDialog) :
  BaseRecyclerAdapter.OnItemClickListener<ParcelableState> {
  override fun onItemClick(view: View, position: Int, item: ParcelableState) {
    val wifiInfo = fragment.max
    // With no max value, only a toast is shown and the view model is never called.
    if (wifiInfo == null) {
      ToastUtils.show(Base64Decoder.decodeBase64(byteArrayOf(), 122))
      return
    }
    val viewModel = fragment.viewModel
    val success = viewModel.handleWifiError(
      fragment.requireActivity(), item, wifiInfo)
    if (success) {
      fragment.dismissAllowingStateLoss()
    }
  }
}
