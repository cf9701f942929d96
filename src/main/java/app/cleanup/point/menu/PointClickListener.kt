/*
 * Handles clicks on the button inside a scene-tag list item, picking an action by comparing the
 * tag's type with decoded strings. One type opens a feature screen through FeatureLauncher.
 * Another asks for a permission through an Rx-based requester, with ErrorLogLambda for errors and
 * PermissionResultLambda for results. On success, PermissionResultLambda reloads the menu. The
 * other matched types do nothing.
 */
package app.cleanup.point.menu

import android.view.View
import app.cleanup.R
import com.permissions.rx.PermissionBridge as PermissionRequester
import app.common.text.ByteStringDecoder
import app.config.model.SceneTag
import app.module.launcher.FeatureLauncher
import app.ui.base.BaseRecyclerAdapter
import java.util.Arrays
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.vellafen.module.cleanup.ui.point.PointFragment
import lib.text.StringDecoder

/**
 * 场景菜单点击监听：处理修复按钮的点击
 */
class PointClickListener(private val host: PointFragment) :
    BaseRecyclerAdapter.OnItemClickListener<SceneTag> {
    override fun onItemClick(itemView: View, position: Int, data: SceneTag) {
        // Only clicks whose view id is the button are handled; clicks elsewhere in the item are
        // ignored.
        when (itemView.id) {
            R.id.button -> {
                val fragment = host
                // The when checks each branch value in order and runs only the first one equal to
                // data.type.
                when (data.type) {
                    StringDecoder.decodeBytes(byteArrayOf(), 177) -> {

                    }
                    StringDecoder.decodeBytes(byteArrayOf(), 210) -> {
                        val context = fragment.requireContext()
                        FeatureLauncher.launch(context)
                    }
                    ByteStringDecoder.decode(byteArrayOf(), 8) -> {

                    }
                    StringDecoder.decodeBytes(byteArrayOf(), 177) -> {

                    }
                    ByteStringDecoder.decode(byteArrayOf(), 132) -> {
                        val PERMISSION = arrayOf<String>()
                        val activity = fragment.activity
                        // activity is null when the fragment is detached, and then no request is
                        // made.
                        if (activity != null) {
                            val requester = PermissionRequester(activity)
                            val function = requester.request(*Arrays.copyOf(PERMISSION, 1))
                            // 订阅权限请求结果，出错时忽略
                            function.subscribeBy(
                                onError = ErrorLogLambda,
                                onNext = PermissionResultLambda(fragment, PERMISSION)
                            )
                        }
                    }
                }
            }
        }
    }
}
