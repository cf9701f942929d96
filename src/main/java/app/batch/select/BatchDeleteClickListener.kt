package app.batch.select

import android.text.SpannableStringBuilder
import android.view.View
import app.analytics.core.api.Tracker
import app.ui.model.TypedItem
import app.selection.SelectionStore
import app.tracking2.EventLogger
import app.model2.MediaItem
import app.strings.decode.codec.core.StringDecoder
import app.strings.helper.codec.StringHelpers
import com.vellafen.module.widget.dialog.NormalDialogFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2

// Asks for confirmation before removing all selected items; both answers are reported.
class BatchDeleteClickListener(val owner: Host) : View.OnClickListener {

    override fun onClick(view: View) {
        val selection = SelectionStore.instance()
        val selectedItems = selection.selected
        if (selectedItems.isEmpty()) return

        val modeType: String = when (Host.getState(owner).mode) {
            2 -> StringDecoder.decode(byteArrayOf(), 125)
            4 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
            else -> StringDecoder.decode(byteArrayOf(), 67)
        }

        val params = StringHelpers.paramsOf(byteArrayOf(), 90, modeType)
        params.put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 254), modeType)
        StringHelpers.track(byteArrayOf(), 111, Tracker.instance, params)

        val hostActivity = owner.requireActivity()
        val batchDeleteOKHandle: () -> Unit = {
            val modeName = when (Host.getState(owner).mode) {
                2 -> StringDecoder.decode(byteArrayOf(), 125)
                4 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
                else -> StringDecoder.decode(byteArrayOf(), 67)
            }
            EventLogger.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 55), modeName)
            val iterator = selectedItems.iterator()
            while (iterator.hasNext()) {
                val mediaItem = iterator.next()
                Host.markSelected(owner, mediaItem)
                val currentItems = Host.getState(owner).listItem?.items
                if (currentItems != null && currentItems.contains(mediaItem)) {
                    (Host.getState(owner).listItem?.items as MutableList<MediaItem>).remove(mediaItem)
                    val listItem2 = Host.getState(owner).listItem
                    if (listItem2 != null) {
                        listItem2.duration = Host.getState(owner).listItem?.duration!! - mediaItem.end
                    }
                    Host.getState(owner).switcher.o0Oo0OO(Host.getState(owner).listItem)
                }
                val POOL = oOooO0oo.ooOOO0O0.ooOOO0O0.o000O.o000ooOO()
                val listItem3 = Host.getState(owner).listItem
                POOL.OO00o(TypedItem(4, listItem3!!))
            }
            selection.selected.removeAll(selectedItems)
            selection.selectionLive.o0Oo0OO(selection.selected)
        }

        val batchDeleteNotOK: () -> Unit = {
            val modeName = when (Host.getState(owner).mode) {
                2 -> StringDecoder.decode(byteArrayOf(), 125)
                4 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
                else -> StringDecoder.decode(byteArrayOf(), 67)
            }
            EventLogger.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 206), modeName)
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(StringDecoder.decode(byteArrayOf(), 212))
        NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                StringDecoder.decode(byteArrayOf(), 29),
                spannableStringBuilder,
                StringDecoder.decode(byteArrayOf(), 9),
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 225),
                batchDeleteOKHandle,
                batchDeleteNotOK
            )
        ).show(hostActivity.supportFragmentManager, ooOoooO_2.o0oOo0O0(byteArrayOf(), 211))
    }

}
