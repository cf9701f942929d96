/*
 * Handles a click on the action button for the current selection by logging a filter-click event
 * and then asking the user to confirm. Both the click and each dialog callback pick the second log
 * argument from the model's position. The first dialog callback shows a loading state and starts a
 * LoadItemsTask, which is stored on the fragment. The second callback only logs.
 */
package app.batch.select

import android.view.View
import app.selection.SelectionStore
import app.tracking2.EventLogger
import app.common.util.text.codec.ByteStringDecoder
import support.text.StringDecoder

class ItemsActionClickListener(private val dialogFragment: ImgCleanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedItems = SelectionStore.instance.selected

        // With nothing selected the click returns before any logging or dialog, so no event is
        // recorded.
        if (selectedItems.isEmpty()) {
            return
        }

        // The second log argument depends on position: 2 and 4 each get their own value, and every
        // other position shares a third. The same three-way split repeats in both dialog
        // callbacks.
        val position = ImgCleanFragment.getModel(dialogFragment).position
        if (position != 2) {
            if (position != 4) {
                EventLogger.logFilterClick(
                    StringDecoder.decodeBytes(byteArrayOf(), 249),
                    ByteStringDecoder.decodeBase64(byteArrayOf(), 67)
                )
            } else {
                EventLogger.logFilterClick(
                    StringDecoder.decodeBytes(byteArrayOf(), 249),
                    StringDecoder.decodeBytes(byteArrayOf(), 3)
                )
            }
        } else {
            EventLogger.logFilterClick(
                StringDecoder.decodeBytes(byteArrayOf(), 249),
                ByteStringDecoder.decodeBase64(byteArrayOf(), 125)
            )
        }

        // Ask for confirmation; on confirm, start the task that handles the selection
        dialogFragment.eventHelper?.apply {
            // If eventHelper is null, the safe call skips the dialog, and the click has only
            // produced the log event above.
            showConfirmDialog(
                dialogFragment.requireActivity(),
                selectedItems,
                {
                    // Position is read again inside the callback, so the logged value reflects the
                    // model when the dialog is answered, not when it was opened.
                    val position = ImgCleanFragment.getModel(dialogFragment).position
                    if (position != 2) {
                        if (position != 4) {
                            EventLogger.logFilterClick(
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 123),
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 67)
                            )
                        } else {
                            EventLogger.logFilterClick(
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 123),
                                StringDecoder.decodeBytes(byteArrayOf(), 3)
                            )
                        }
                    } else {
                        EventLogger.logFilterClick(
                            ByteStringDecoder.decodeBase64(byteArrayOf(), 123),
                            ByteStringDecoder.decodeBase64(byteArrayOf(), 125)
                        )
                    }
                    with(dialogFragment) {
                        showLoading(ByteStringDecoder.decodeBase64(byteArrayOf(), 220))
                        // Touches outside the fragment's dialog no longer cancel it while the
                        // loading state is shown.
                        setCanceledOnTouchOutside(false)
                        val task = LoadItemsTask(this)
                        // The task is stored in pendingTask before run() is called, so the
                        // fragment already holds a reference to it while it runs.
                        pendingTask = task
                        task.run()
                    }
                },
                {
                    // The second callback only logs. It uses the same position split with a
                    // different first argument and leaves the selection untouched.
                    val position = ImgCleanFragment.getModel(dialogFragment).position
                    if (position != 2) {
                        if (position != 4) {
                            EventLogger.logFilterClick(
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 25),
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 67)
                            )
                        } else {
                            EventLogger.logFilterClick(
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 25),
                                StringDecoder.decodeBytes(byteArrayOf(), 3)
                            )
                        }
                    } else {
                        EventLogger.logFilterClick(
                            ByteStringDecoder.decodeBase64(byteArrayOf(), 25),
                            ByteStringDecoder.decodeBase64(byteArrayOf(), 125)
                        )
                    }
                },
                ByteStringDecoder.decodeBase64(byteArrayOf(), 132)
            )
        }
    }
}
