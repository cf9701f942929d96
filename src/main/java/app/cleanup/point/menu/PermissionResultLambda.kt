/*
 * Receives the granted flag of a permission request; on success it reloads the fragment's menu
 * through its model, otherwise it shows a toast.
 */
package app.cleanup.point.menu

import app.common.logic.StringBuilderDecoder
import app.common.text.ByteStringDecoder
import app.ui.common.ToastUtils
import com.vellafen.module.cleanup.ui.point.PointFragment

// 权限请求结果回调：捕获 fragment 与权限数组
class PermissionResultLambda(
    private val fragment: PointFragment,
    PERMISSION: Array<String>
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // The branch is chosen by StringBuilderDecoder.test given the flag, not by the flag alone.
        if (StringBuilderDecoder.test(byteArrayOf(), 198, granted)) {
            // 刷新菜单
            fragment.mModel.getMenuList()
        } else {
            ToastUtils.showOnMainThread(ByteStringDecoder.decode(byteArrayOf(), 7))
        }
    }
}
