/*
 * Rewrites the count label and the select-all box each time the observed selection list changes.
 * The host's mode is compared with two decoded strings, and each match builds the label from a
 * prefix, the selection size and its own unit character; any other mode leaves the label
 * unchanged. The box background and the host's selectionMode flag then show whether the selection
 * covers every entry in host.items.
 */
package app.batch.select

import androidx.lifecycle.Observer
import app.cleaner.R
import app.model2.MediaItem
import app.strings.decode.codec.core.StringDecoder
import app.strings.helper.codec.StringHelpers
import oOOoOoO0.oOOO0oO0.ooOoooO_2

// Keeps the selected-count label and the select-all box in step with the current selection.
class SelectCountObserver(val host: CyleLorFragment) : Observer<List<MediaItem>> {
    override fun onChanged(value: List<MediaItem>) {
        val mode = host.mode
        // Both strings are decoded on every change and matched against mode by equality.
        val constVariath = StringDecoder.decode(byteArrayOf(), 242)
        val constVariath2 = StringDecoder.decode(byteArrayOf(), 47)
        when (mode) {
            constVariath2 -> {
                CyleLorFragment.requireBinding(host).countText.apply {
                    // With three items selected, the label reads as the prefix, then 3, then 张.
                    text = StringHelpers.totalBuilder(byteArrayOf(), 58, this)
                        .append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 69))
                        .append(value.size)
                        .append('张')
                        .toString()
                }
            }
            constVariath -> {
                CyleLorFragment.requireBinding(host).countText.apply {
                    text = StringHelpers.countBuilder(byteArrayOf(), 181, this)
                        .append(StringDecoder.decode(byteArrayOf(), 60))
                        .append(value.size)
                        .append('个')
                        .toString()
                }
            }
        }
        val selectedCount = value.size
        val listItems = host.items
        val currentTotal = listItems?.size
        // An empty selection never counts as "all selected".
        val allSelected = value.isNotEmpty() && listItems != null && selectedCount == currentTotal
        // For example, 5 selected of 5 items takes the selected drawable, while 5 of 6, or a null
        // host.items, falls to the other branch.
        if (allSelected) {
            CyleLorFragment.requireBinding(host).selectAllBox.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            host.selectionMode = true
            // The whole adapter is refreshed so every row reflects the new selectionMode; the else
            // branch does the same.
            host.adapter.notifyDataSetChanged()
        } else {
            CyleLorFragment.requireBinding(host).selectAllBox.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            host.selectionMode = false
            host.adapter.notifyDataSetChanged()
        }
    }

}
