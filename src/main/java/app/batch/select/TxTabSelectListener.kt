/*
 * Shows a TxTab's sort popup when its tab is selected; other tab events are ignored.
 */
package app.batch.select

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import shared.strings.StringDecoder

class TxTabSelectListener : TabLayout.OnTabSelectedListener {
    /**
     * A missing custom view throws NullPointerException; a non-TxTab view fails the cast.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        ((tab?.customView
            ?: throw NullPointerException(StringDecoder.decodeBytes(byteArrayOf(), 183))) as TxTab).showSortPopup()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
