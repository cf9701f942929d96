/*
 * Abstract base for a tab. Subclasses supply the title, type and position. The fragment and
 * observable hooks default to null, and the visibility and preload flags default to true.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import com.util.helper.event.EventHelper
import io.reactivex.rxjava3.core.Observable
import stream.core.observer.ObserverAdapter
import support.codec.StringDecoder

abstract class BaseTab {
    abstract val title: String
    abstract val type: Int
    /**
     * Delegates to the createFragment property, so overriding either the property or the function
     * changes what callers get.
     */
    open fun createFragment(): Fragment? = createFragment
    open val createFragment: Fragment?
        get() = null
    open fun toObservable(): ObserverAdapter.ViewUtils<Fragment>? = toObservable
    open val toObservable: ObserverAdapter.ViewUtils<Fragment>?
        get() = null
    open val isVisible: Boolean
        get() = true
    open val isPreloadable: Boolean
        get() = true
    abstract val position: Int
    var fragment: Fragment? = null
    var tabKey: String = ""

    /**
     * Builds event params from the title, adds the title again under a decoded key, and sends them
     * through EventBroadcaster.
     */
    open fun trackExposure() {
        val tabTitle = title
        EventHelper.createParams(byteArrayOf(), 2, tabTitle).also {
            it.put(StringDecoder.decode(byteArrayOf(), 101), tabTitle)
        }.let {
            EventHelper.sendEvent(byteArrayOf(), 112, EventBroadcaster, it)
        }
    }
}
