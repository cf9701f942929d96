package app.viewmodel

import app.model3.Stats
import app.ui.base.mvvm.BaseViewModel
import oOOoOoO0.oO00OoOO.oo0O0OO
import oOOoOoO0.oO00OoOO.oo0ooo0O
import oOOoOoO0.oO00OoOO.ooo0oooo

// 数据ViewModel
class ListViewModel : BaseViewModel() {
    val state = oo0ooo0O<Stats>()
    var settings: Stats =
        Stats()

    class ListFactory : oo0O0OO.o000ooOO {
        override fun <T : ooo0oooo> ooOOO0O0(modelClass: Class<T>): T {
            return ListViewModel() as T
        }
    }
}
