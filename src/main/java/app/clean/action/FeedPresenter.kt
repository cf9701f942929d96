/*
 * Reacts to each emitted Criteria value by binding it to the clean header view and then walking
 * its section items. Items of type 1 pick a grade from their duration. A Perfect grade logs a page
 * show and switches the header and separator. Any other grade rebuilds the list container's rows,
 * one per version group, hands them to the junk adapter and refreshes it. Items of every other
 * type go to the container's per-type refresh.
 */
package app.clean.action

import android.view.View
import androidx.lifecycle.Observer
import app.lottie.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.model2.Criteria
import app.model3.Settings2
import app.tracking2.EventLogger
import app.util.StringDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper

class FeedPresenter(val fragment: TxCleanFragment) : Observer<Any> {
    override fun onChanged(obj: Any) {
        val it = obj as Criteria
        val header = fragment.cleanView
        header.bindData(header.context, it)
        it.section?.let { section ->
            section.items?.forEach {
                if (it.type == 1) {
                    val container = fragment.listContainer
                    // A new UpdateCleanListFunction wrapping this presenter is made for each
                    // type-1 item and is only used in the non-Perfect branch.
                    val updateCleanList = UpdateCleanListFunction(this);
                    // Below 1024000 counts as perfect, below 52428800 as healthy
                    val grade = when {
                        // For example, a duration of 2000000 fails this check but passes the next
                        // one, so it grades as Health.
                        it.duration < 1024 * 1000 -> TxUiHelper.GRADE.Perfect
                        it.duration < 50 * 1024 * 1024 -> TxUiHelper.GRADE.Health
                        else -> TxUiHelper.GRADE.Warn
                    }
                    if (grade == TxUiHelper.GRADE.Perfect) {
                        // The second event argument depends on container.padding, with separate
                        // values for 2 and 4 and a shared value for everything else.
                        EventLogger.logPageShow(Base64Decoder.decodeBase64(byteArrayOf(), 93), when(container.padding) {2 -> Base64Decoder.decodeBase64(byteArrayOf(), 125);4 -> StringDecoder.decodeBytes(byteArrayOf(), 3);else -> Base64Decoder.decodeBase64(byteArrayOf(), 67);})
                        StringBuilderDecoder.SpanStyler.StringBuilderHelper.applyVisibility(byteArrayOf(), 103, container.binding.header, 8)
                        container.binding.separator.visibility = View.VISIBLE
                    } else {
                        StringBuilderDecoder.SpanStyler.StringBuilderHelper.updateVisibility(byteArrayOf(), 244, container.binding.header, 0)
                        container.binding.separator.visibility = View.GONE
                        // Clearing first keeps repeated emissions from stacking rows on top of
                        // earlier ones.
                        container.items.clear()
                        // One summary row per version group, with the summed size of its entries
                        it.items?.groupBy { it.version }?.forEach {
                            // Version keys 1 and 4 take the prefix and suffix, and every other key
                            // takes the separator. A missing configParams or field becomes an
                            // empty title on the row.
                            val title = when (it.key) {
                                1 -> container.configParams?.prefix
                                4 -> container.configParams?.suffix
                                else -> container.configParams?.separator
                            }
                            // The group size sums each entry's end, not its duration, so entries
                            // ending at 100 and 250 give 350.
                            val duration = it.value.fold(0L) { sum, mediaItem -> sum + mediaItem.end }
                            container.items.add(Settings2(false, title ?: "", duration, ArrayList(it.value)))
                        }
                        // The adapter gets the same list instance that is then passed to
                        // updateCleanList, and a full data-set refresh follows.
                        container.junkAdapter.items = container.items
                        container.items.let(updateCleanList::invoke)
                        container.junkAdapter.notifyDataSetChanged()
                    }
                } else {
                    // A null type on a non-type-1 item throws a NullPointerException here.
                    fragment.listContainer.refreshItemsOfType(it.type!!, it)
                }
            }
        }
    }
}
