package app.batch.select

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import shared.strings.StringDecoder

class TxTabSelectListener : TabLayout.o0OOo00 {
    override fun ooOOO0O0(tab: TabLayout.Tab?) {
        ((tab?.customView
            ?: throw NullPointerException(StringDecoder.decodeBytes(byteArrayOf(), 183))) as TxTab).sortPopUp()
    }

    override fun o000O(tab: TabLayout.Tab?) {
    }

    override fun o000ooOO(tab: TabLayout.Tab?) {
    }

}
