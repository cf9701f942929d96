/*
 * Adapts a (Boolean) -> Unit callback to an RxJava Consumer, passing each emitted result straight
 * to it.
 */
package app.net.check

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer

/**
 * 把存储权限申请的结果交给场景的回调
 */
class PermissionResultConsumer(
    private val callback: (Boolean) -> Unit,
    private val context: Context
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        callback.invoke(granted)
    }
}
