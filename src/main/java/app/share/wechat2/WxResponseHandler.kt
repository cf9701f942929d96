/*
 * Handles a WeChat token response: a non-empty string is parsed into AccessToken with the
 * manager's Gson. Success either retries the login or reports 200 with the token, while parse
 * failures and empty strings are logged and either retry or report -105.
 */
package app.share.wechat2

import app.auth.oauth.model.AccessToken
import app.core.functions.Consumer
import app.strings.StringDecoder
import com.mc.cpyr.wxsdk.WXManager

class WxResponseHandler<T : String>(
    val manager: WXManager,
    val retryOnError: Boolean,
    val callback: WXManager.LoginListener?
) : Consumer<T> {
    override fun accept(t: T) {
        if (t.isNotEmpty()) {
            try {
                // 将 JSON 字符串转成实体类对象
                val obj = (manager.provideGson).fromJson(
                    t,
                    AccessToken::class.java
                )
                // When retryOnError is set, the parsed token is dropped and login2 runs again
                // instead of being reported.
                if (retryOnError) manager.login2()
                else callback?.onResult(200, obj)

            } catch (e: Exception) {
                // A parse exception takes the same retry-or-minus-105 path as an empty response.
                WXManager.lockObject.error(StringDecoder.decodeStringWithDynamicKey(byteArrayOf(), 120) + e.message)
                if (retryOnError) manager.login2()
                else callback?.onResult(-105, null)
            }
        } else {
            WXManager.lockObject.info(StringDecoder.decodeStringWithDynamicKey(byteArrayOf(), 252))
            if (retryOnError) manager.login2()
            else callback?.onResult(-105, null)
        }
    }
}
