/*
 * Applies one filter when a popup radio button is checked. It first clears the host view model's
 * checked states. Then, based on which of two buttons was chosen and the filterKey given at
 * construction, it logs an item-show event and sets one state index true. Finally it dismisses the
 * host's popup.
 */
package app.appmanager.size.ui

import android.widget.RadioGroup
import app.feature.tools.appmanager.Ids
import app.tracking2.EventLogger
import app.lottie.codec.Base64Decoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import app.manager.AppManagerActivity

class PopupRadioListener(
  val host: AppManagerActivity,
  val filterKey: String
) : RadioGroup.OnCheckedChangeListener {

  override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
    val viewModel = host.viewModel
    // Clear the current filters before applying the selected one
    viewModel.checkedStatesLive.value?.clear()

    // The first button maps the three keys to indexes 3, 1 and 5. If filterKey matches none of
    // them, the states stay cleared and the popup still closes. Any other checkedId only clears
    // the states and leaves the popup open.
    if (checkedId == Ids.btnOne) {
      when (filterKey) {
        ooOoooO_2.o0oOo0O0(byteArrayOf(), 5) -> {
          EventLogger.logItemShow(Base64Decoder.decode(byteArrayOf(), 29))
          viewModel.setChecked(3, true)
        }

        Base64Decoder.decode(byteArrayOf(), 200) -> {
          EventLogger.logItemShow(Base64Decoder.decode(byteArrayOf(), 190))
          viewModel.setChecked(1, true)
        }

        Base64Decoder.decode(byteArrayOf(), 145) -> {
          EventLogger.logItemShow(ooOoooO_2.o0oOo0O0(byteArrayOf(), 14))
          viewModel.setChecked(5, true)
        }
      }
      host.popupWindow?.dismiss()
    } else if (checkedId == Ids.btnTwo) {
      // The second button maps the three keys to indexes 4, 2 and 6, in the same key order as the
      // first branch.
      when (filterKey) {
        ooOoooO_2.o0oOo0O0(byteArrayOf(), 38) -> {
          EventLogger.logItemShow(Base64Decoder.decode(byteArrayOf(), 13))
          viewModel.setChecked(4, true)
        }

        ooOoooO_2.o0oOo0O0(byteArrayOf(), 66) -> {
          EventLogger.logItemShow(Base64Decoder.decode(byteArrayOf(), 23))
          viewModel.setChecked(2, true)
        }

        Base64Decoder.decode(byteArrayOf(), 25) -> {
          EventLogger.logItemShow(Base64Decoder.decode(byteArrayOf(), 105))
          viewModel.setChecked(6, true)
        }
      }
      host.popupWindow?.dismiss()
    }
  }
}
