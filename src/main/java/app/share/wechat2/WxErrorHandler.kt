/*
 * Handles a WeChat login failure by logging its message, then either retrying the login or
 * reporting code -105 to the listener.
 */
package app.share.wechat2

import app.core.functions.Consumer
import app.lottie.codec.Base64Decoder
import com.mc.cpyr.wxsdk.WXManager

// 错误处理回调
class WxErrorHandler<T : Throwable>(
    val manager: WXManager,
    val retryOnError: Boolean,
    val callback: WXManager.LoginListener?
) : Consumer<T> {
    override fun accept(t: T) {
        WXManager.lockObject.error(Base64Decoder.decode(byteArrayOf(), 36) + t.message)
        // With retry off and no callback, the failure is only logged.
        if (retryOnError) manager.login2()
        else callback?.onResult(-105, null)
    }
}
