/*
 * Sends a string as a broadcast event. saveValue and saveDraft follow the same three steps: build
 * a parameter object from the input through StringBuilderHelper, put the same input under one more
 * key, then pass the object to EventBroadcaster through broadcastEvent. The two methods differ
 * only in the builder they call and the numeric arguments they pass.
 */
package app.settings

import android.content.Context
import support.strings.StringDecoder
import com.base.module.core.di.holder.AppComponentHolder
import com.codec.span.helper.StringBuilderHelper
import app.data.EventBroadcaster

object SettingsWriter {
    // 全局组件中的应用上下文
    private val context: Context get() = AppComponentHolder.baseAppComponent.context()

    fun saveValue(value: String) {
        val params = StringBuilderHelper.newValueParams(byteArrayOf(), 174, value)
        params.put(StringDecoder.decodeBytes(byteArrayOf(), 210), value)
        StringBuilderHelper.broadcastEvent(byteArrayOf(), 36, EventBroadcaster, params)
    }

    fun saveDraft(content: String) {
        val params = StringBuilderHelper.newDraftParams(byteArrayOf(), 104, content)
        params.put(StringDecoder.decodeBytes(byteArrayOf(), 117), content)
        StringBuilderHelper.broadcastEvent(byteArrayOf(), 194, EventBroadcaster, params)
    }
}
