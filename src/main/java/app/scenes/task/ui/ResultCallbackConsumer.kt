/*
 * Converts a Boolean result into a flag through the helper and passes it, with the fragment, to
 * the fragment's pending permission callback, then clears that callback so a later result cannot
 * call it a second time.
 */
package app.scenes.task.ui

import app.model2.ActionConsumer
import app.util.text.DecodeHelper

/**
 * 结果回调消费者，把结果交给 permissionCallback
 */
class ResultCallbackConsumer<T>(private val fragment: SceneTaskFragment) : ActionConsumer<T> {
    override fun accept(t: T) {
        val b = t as Boolean?
        val v: Boolean = DecodeHelper.toFlag(byteArrayOf(), 19, b)
        val callback = fragment.permissionCallback

        // 调用回调，并传递当前Fragment和结果
        callback?.accept(fragment, v)

        // 清空回调引用
        fragment.permissionCallback = null
    }
}
