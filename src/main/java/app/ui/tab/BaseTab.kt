package app.ui.tab

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import com.util.helper.event.EventHelper
import io.reactivex.rxjava3.core.Observable
import support.codec.StringDecoder

abstract class BaseTab {
    abstract val title: String
    abstract val type: Int
    abstract fun createFragment(): Fragment
    abstract fun toObservable(): Observable<Fragment>
    open val isVisible: Boolean
        get() = true
    open val isPreloadable: Boolean
        get() = true
    abstract val position: Int
    var fragment: Fragment? = null
    var tabKey: String = ""

    open fun trackExposure() {
        val tabTitle = title
        EventHelper.createParams(byteArrayOf(), 2, tabTitle).also {
            it.put(StringDecoder.decode(byteArrayOf(), 101), tabTitle)
        }.let {
            EventHelper.sendEvent(byteArrayOf(), 112, EventBroadcaster, it)
        }
    }
}
