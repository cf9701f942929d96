/*
 * Host contract: an observable stream of fragments plus a settable callback.
 */
package app.nav.host

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import platform.callback.HostCallback

interface FragmentHost {
    val fragments: Observable<Fragment>
    fun setCallback(callback: HostCallback)
}
