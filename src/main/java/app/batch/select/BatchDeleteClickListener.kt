/*
 * Handles a tap on the batch-delete control. When something is selected, it sends a tracking event
 * tagged with the current tab and then opens a confirmation dialog whose two callbacks do the
 * work. The confirm callback does several things for each selected item: it deletes the item
 * through the owning fragment, removes it from the model's entity list, lowers the entity's
 * duration and republishes the entity. It then posts a bus event and finally empties the shared
 * selection. Both callbacks read the tab position again when they run, so they log the tab that is
 * current when the user answers.
 */
package app.batch.select

import android.text.SpannableStringBuilder
import android.view.View
import app.data.EventBroadcaster
import app.ui.model.TypedItem
import app.selection.SelectionStore
import app.tracking2.EventLogger
import app.model2.MediaItem
import app.strings.decode.codec.core.StringDecoder
import app.strings.helper.codec.StringHelpers
import com.vellafen.module.widget.dialog.NormalDialogFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2

// Asks for confirmation before removing all selected items; both answers are reported.
class BatchDeleteClickListener(val owner: DocumentCleanFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val selection = SelectionStore.instance
        val selectedItems = selection.selected
        // An empty selection sends no event and opens no dialog.
        if (selectedItems.isEmpty()) return

        // The tab position picks the label: positions 2 and 4 each have their own, and every other
        // position shares a third.
        val modeType: String = when (DocumentCleanFragment.requireModel(owner).position) {
            2 -> StringDecoder.decode(byteArrayOf(), 125)
            4 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
            else -> StringDecoder.decode(byteArrayOf(), 67)
        }

        // The label goes into the params built here and also under a second key, before the event
        // is sent.
        val params = StringHelpers.paramsOf(byteArrayOf(), 90, modeType)
        params.put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 254), modeType)
        StringHelpers.track(byteArrayOf(), 111, EventBroadcaster, params)

        val hostActivity = owner.requireActivity()
        // Captures selectedItems as it was read at tap time and iterates that collection later,
        // when the user confirms.
        val batchDeleteOKHandle: () -> Unit = {
            val modeName = when (DocumentCleanFragment.requireModel(owner).position) {
                2 -> StringDecoder.decode(byteArrayOf(), 125)
                4 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
                else -> StringDecoder.decode(byteArrayOf(), 67)
            }
            EventLogger.logTabClick(ooOoooO_2.o0oOo0O0(byteArrayOf(), 55), modeName)
            val iterator = selectedItems.iterator()
            while (iterator.hasNext()) {
                val mediaItem = iterator.next()
                // The fragment deletes the item first; removing it from the list below is skipped
                // when the list does not contain it.
                owner.delete(mediaItem)
                val currentItems = DocumentCleanFragment.requireModel(owner).entity?.items
                if (currentItems != null && currentItems.contains(mediaItem)) {
                    (DocumentCleanFragment.requireModel(owner).entity?.items as MutableList<MediaItem>).remove(mediaItem)
                    val listItem2 = DocumentCleanFragment.requireModel(owner).entity
                    if (listItem2 != null) {
                        // Duration drops by the item's end value, so 300 with an end of 40 leaves
                        // 260; entity and its duration must be non-null here.
                        listItem2.duration = DocumentCleanFragment.requireModel(owner).entity?.duration!! - mediaItem.end
                    }
                    // Republishing after each removal lets observers of entities redraw.
                    DocumentCleanFragment.requireModel(owner).entities.postValue(DocumentCleanFragment.requireModel(owner).entity)
                }
                val POOL = org.greenrobot.eventbus.EventBus.getDefault()
                val listItem3 = DocumentCleanFragment.requireModel(owner).entity
                // One type-4 event carrying the entity is posted for every selected item, even one
                // that was not in the list, so entity must be non-null.
                POOL.post(TypedItem(4, listItem3!!))
            }
            selection.selected.removeAll(selectedItems)
            selection.selectionLive.postValue(selection.selected)
        }

        // The decline path only logs the tab label; nothing is removed.
        val batchDeleteNotOK: () -> Unit = {
            val modeName = when (DocumentCleanFragment.requireModel(owner).position) {
                2 -> StringDecoder.decode(byteArrayOf(), 125)
                4 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
                else -> StringDecoder.decode(byteArrayOf(), 67)
            }
            EventLogger.logTabClick(ooOoooO_2.o0oOo0O0(byteArrayOf(), 206), modeName)
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(StringDecoder.decode(byteArrayOf(), 212))
        // The dialog receives three decoded strings, the spannable message, then the confirm
        // handler followed by the decline handler.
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
