/*
 * Wraps LifecycleCallbacks in an observer adapter and registers it on the given Lifecycle. It is a
 * static method so Java can call it directly.
 */
package app.core.common.util.lifecycle.ext

import androidx.lifecycle.Lifecycle
import app.base.lifecycle.LifecycleCallbacks
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

object Analytics {

    /** Has [callbacks] receive the events of [lifecycle]. */
    @JvmStatic
    fun addObserver(lifecycle: Lifecycle, callbacks: LifecycleCallbacks) {
        lifecycle.addObserver(ObscureDefaultLifecycleObserverWrapper(callbacks))
    }
}
