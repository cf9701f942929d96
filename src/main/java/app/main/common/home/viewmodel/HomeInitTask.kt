/*
 * A suspend function object whose call runs the load extension on the given BaseHomeViewModel, so
 * it can be passed wherever a suspend (CoroutineScope) -> Unit is expected.
 */
package app.main.common.home.viewmodel

import app.home.viewmodel.BaseHomeViewModel
import app.home.viewmodel.load
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 首页初始化：加载菜单布局
 */
class HomeInitTask(
    private val viewModel: BaseHomeViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.load()
    }
}
