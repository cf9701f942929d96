package app.menu.items

import androidx.fragment.app.Fragment
import app.lottie.codec.Base64Decoder
import app.data.EventBroadcaster
import news.fragment.loader.RouteFragmentObservable
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.text.StringDecoder
import stream.core.observer.ObserverAdapter

class FifthToolTab : BaseTab() {

    override fun getTitle(): String {
        return StringDecoder.decodeBytes(byteArrayOf() , 151)
    }

    override fun getPosition(): Int {
        return R.drawable.bf1
    }

    override fun trackExposure() {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf() , 21))
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun toObservable(): ObserverAdapter.ViewUtils<Fragment> {
        return RouteFragmentObservable(Base64Decoder.decodeBase64(byteArrayOf() , 214))
    }

    override fun getType(): Int {
        return 700
    }

    override fun getFragment(): Fragment? {
        return null
    }
}
