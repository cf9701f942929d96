package app.viewmodel

import app.model2.ListItem
import app.model3.ResultHolder
import app.ui.base.mvvm.BaseViewModel
import androidx.lifecycle.ViewModelProvider as oo0O0OO
import oOOoOoO0.oO00OoOO.oo0ooo0O
import oOOoOoO0.oO00OoOO.ooo0oooo

// 详情Model
class DetailViewModel : BaseViewModel() {
    var entity: ListItem? = null
    val item: ListItem? get() = entity
    var position: Int = 0
    val positions = oo0ooo0O<Int>()
    val entities = oo0ooo0O<ListItem>()
    val results = oo0ooo0O<ResultHolder>()

    class DetailFactory : oo0O0OO.Factory {
        override fun <T : ooo0oooo> create(modelClass: Class<T>): T {
            return DetailViewModel() as T
        }
    }
}
