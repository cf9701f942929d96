package app.viewmodel

import app.model2.ListItem
import app.model3.ResultHolder
import app.ui.base.mvvm.BaseViewModel
import oOOoOoO0.oO00OoOO.oo0O0OO
import oOOoOoO0.oO00OoOO.oo0ooo0O
import oOOoOoO0.oO00OoOO.ooo0oooo

// 详情Model
class DetailViewModel : BaseViewModel() {
    lateinit var entity: ListItem
    var position: Int = 0
    val positions = oo0ooo0O<Int>()
    val entities = oo0ooo0O<ListItem>()
    val results = oo0ooo0O<ResultHolder>()

    class DetailFactory : oo0O0OO.o000ooOO {
        override fun <T : ooo0oooo> ooOOO0O0(modelClass: Class<T>): T {
            return DetailViewModel() as T
        }
    }
}
