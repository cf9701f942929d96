package app.menu.items

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import news.fragment.loader.RouteFragmentObservable
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.text.StringDecoder
import stream.core.observer.ObserverAdapter

class SecondaryToolTab : BaseTab() {

    override fun getTitle(): String {
        return StringDecoder.decodeBytes(
            byteArrayOf() , 244)
    }

    override fun getPosition(): Int {
        return R.drawable.eo4
    }

    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 94))
    }

    override fun toObservable(): ObserverAdapter.ViewUtils<Fragment> {
        return RouteFragmentObservable(StringDecoder.decodeBytes(
            byteArrayOf() , 250))
    }

    override fun getType(): Int {
        return 202
    }

    override fun getFragment(): Fragment? {
        return null
    }
}
