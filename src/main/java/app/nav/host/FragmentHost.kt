package app.nav.host

import androidx.fragment.app.Fragment
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.ooo0OoO_2
import platform.callback.HostCallback

interface FragmentHost {
    val fragments: ooo0OoO_2<Fragment>
    fun setCallback(callback: HostCallback)
}
