/*
 * showNotice and showWarning decode through Base64Decoder.decodeBase64, while the other three
 * decode through ooOoooO_2.o0oOo0O0. Each call uses its own number and hands the result to
 * EventBroadcaster.reportError. The companion holds one shared instance.
 */
package app.storage

import android.content.Context
import app.common.lib.core.base.ui.AppComponentHolder
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * 每个方法把一条固定的编码字符串交给 EventBroadcaster.reportError。
 */
class AppMessenger {

    companion object {
        /**
         * Created eagerly when the companion is first used, though the public constructor still
         * allows other instances.
         */
        val instance = AppMessenger()
    }

    /**
     * 应用级 Context。
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.application()

    fun showNotice() {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 104))
    }

    fun showWarning() {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 56))
    }

    fun showInfo() {
        EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 96))
    }

    fun showError() {
        EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 90))
    }

    fun showDebug() {
        EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 40))
    }
}
