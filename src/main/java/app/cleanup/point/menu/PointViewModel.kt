/*
 * Holds the scene menu list as observable data and refills it from the repository's collected
 * warnings, in a coroutine tied to the view model's scope.
 */
package app.cleanup.point.menu

import androidx.lifecycle.viewModelScope
import app.config.model.SceneTag
import app.config.repository.MenuRepository
import app.ui.base.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import support.lifecycle.LiveData2

class PointViewModel : BaseViewModel() {


    // 菜单列表
    private val menuList = LiveData2<List<SceneTag>>()
    var menuListData: LiveData2<List<SceneTag>> = menuList

    // 仓库按需创建（存 Lazy）
    private val lazyRepository: Lazy<MenuRepository> = lazy { MenuRepository() }
    /**
     * 加载菜单数据（协程），结果写入菜单列表
     */
    fun getMenuList() {
        viewModelScope.launch {
            // The first access creates the MenuRepository, and later calls reuse the same
            // instance.
            val repo = lazyRepository.value
            menuList.setData(repo.securityTool.collectWarnings())
        }
    }
}
