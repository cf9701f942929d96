/*
 * Watches the finished event and rebuilds the status text only when the Result2 payload is true; a
 * false or null payload leaves the text unchanged. The text is a helper-made builder followed by
 * three decoded parts: two strings from byte arrays and one from StringDecoder. Both arrays are
 * decoded the same way as in SceneTaskFragment, each with its own key for the first byte.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer
import app.model2.Result2
import app.core.databinding.FragmentScenesTaskBinding
import app.util.strings.StringDecoder
import app.util.text.DecodeHelper

/**
 * 状态文本观察者，当接收到 `true` 时更新 `statusText`
 */
class StatusTextObserver<T>(private val fragment: SceneTaskFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast checks only that the value is a Result2, so any other type throws
        // ClassCastException.
        val result = t as Result2<Boolean>
        if (result.payload == true) {
            val statusText = (fragment.binding as FragmentScenesTaskBinding).statusText
            val builder = DecodeHelper.newBuilder(byteArrayOf(), 86, statusText)
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (100 xor bs[0].toInt()).toByte()
            val builder1 = builder.append(String(bs, Charsets.UTF_8))
                .append(StringDecoder.decode(byteArrayOf(), 182))
            val bs1 = byteArrayOf()
            for (i in bs1.size - 1 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            if (bs1.isNotEmpty()) bs1[0] = (bs1[0].toInt() xor 36).toByte()
            statusText.text = builder1.append(String(bs1, Charsets.UTF_8)).toString()
        }
    }
}
