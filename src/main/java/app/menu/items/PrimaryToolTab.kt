/*
 * Declares a BaseTab menu tab whose title, exposure report and route are all decoded with
 * StringDecoder at each access; its content comes from a RouteFragmentObservable built per call,
 * and createFragment yields null.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import news.fragment.loader.RouteFragmentObservable
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.text.StringDecoder
import stream.core.observer.ObserverAdapter

class PrimaryToolTab : BaseTab() {

    override val title: String get() {
        return StringDecoder.decodeBytes(byteArrayOf(), 170)
    }

    override val position: Int get() {
        return R.drawable.opw
    }

    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(
            byteArrayOf() , 214))
    }


    override fun toObservable(): ObserverAdapter.ViewUtils<Fragment> {
        return RouteFragmentObservable(StringDecoder.decodeBytes(
            byteArrayOf() , 41))
    }

    override val type: Int get() {
        // Fixed type code 1500, the largest among these tool tabs; nothing here derives it.
        return 1500
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
