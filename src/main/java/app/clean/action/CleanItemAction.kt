/*
 * Handles a click on a list entry: it binds the entry's owner into the shared
 * ResultCallbackHolder, navigates through the router, and then logs a tab click. The event key of
 * that click depends on the entry type, and its label depends on the fragment's cleanType. The
 * holder is a static slot, created on the first click and reused on later clicks.
 */
package app.clean.action

import app.model3.Descriptor
import app.tracking2.EventLogger
import app.common.callback.core.base.result.ResultCallbackHolder
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.text.codec.core.TextDecoder
import com.vellafen.module.tx.TxCleanFragment
import lib.codec.ByteDecoder

/*
 * 条目点击：注册回调、页面跳转，并按条目类型上报点击
 */
class CleanItemAction(val fragment: TxCleanFragment) : (Descriptor) -> Unit {
    override fun invoke(descriptor: Descriptor) {
        // 注册回调（首次使用时创建）
        if (ResultCallbackHolder.resultCallback == null) {
            // Only runs while the static slot is empty, so every later click binds into the same
            // holder instance.
            ResultCallbackHolder.resultCallback = ResultCallbackHolder(null)
        }
        // descriptor.owner must be non-null here, because the !! throws before any navigation or
        // logging runs.
        ResultCallbackHolder.resultCallback!!.bind(ByteDecoder.decode(byteArrayOf(), 23), descriptor.owner!!)
        // 页面跳转，携带条目类型与清理类型
        val path = TextDecoder.decode(byteArrayOf(), 41)
        // Navigation is skipped when the decoded path is empty, but the click logging below still
        // runs.
        if (path.isNotEmpty()) Router.getInstance()
            .build(path)
            .withInt(ByteDecoder.decode(byteArrayOf(), 223), descriptor.type)
            .withInt(TextDecoder.decode(byteArrayOf(), 236), fragment.cleanType)
            .navigation()

        // Each branch picks the same label from cleanType (2, 4 or any other value) and differs
        // only in its event key, while entry types other than 2, 3 and 4 log nothing.
        when (descriptor.type) {
            2 -> {
                val value = when (fragment.cleanType) {
                    2 -> TextDecoder.decode(byteArrayOf(), 125)
                    4 -> ByteDecoder.decode(byteArrayOf(), 3)
                    else -> TextDecoder.decode(byteArrayOf(), 67)
                }
                EventLogger.logTabClick(TextDecoder.decode(byteArrayOf(), 168), value)
            }
            3 -> {
                val name = when (fragment.cleanType) {
                    2 -> TextDecoder.decode(byteArrayOf(), 125)
                    4 -> ByteDecoder.decode(byteArrayOf(), 3)
                    else -> TextDecoder.decode(byteArrayOf(), 67)
                }
                EventLogger.logTabClick(ByteDecoder.decode(byteArrayOf(), 87), name)
            }
            4 -> {
                val name = when (fragment.cleanType) {
                    2 -> TextDecoder.decode(byteArrayOf(), 125)
                    4 -> ByteDecoder.decode(byteArrayOf(), 3)
                    else -> TextDecoder.decode(byteArrayOf(), 67)
                }
                EventLogger.logTabClick(ByteDecoder.decode(byteArrayOf(), 40), name)
            }
        }
    }
}
