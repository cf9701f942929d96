/*
 * Starts a WeChat login by building a WXManager for the activity and requesting with its app id
 * through ApiProvider. The response goes to WxResponseHandler and WxErrorHandler, which get the
 * same listener. That listener logs the result code and reports an error for any code but 200. On
 * 200 with a token, it logs a masked token and openId and posts the token to callbacks.
 */
package app.mine.wechat

import androidx.fragment.app.FragmentActivity
import app.core.network.ApiProvider
import app.data.EventBroadcaster
import app.mine.log.Logger
import app.share.wechat2.WxErrorHandler
import app.share.wechat2.WxResponseHandler
import app.auth.oauth.model.AccessToken
import app.strings.builder.DecodingAppender
import app.strings.codec.TextDecoder
import base.scheduler.BaseSchedulerProvider
import com.mc.cpyr.wxsdk.WXManager
import support.codec.StringDecoder
import support.livedata.LiveData2

/** 微信登录管理器，封装接口请求和登录流程。 */
class WechatLogin {

    companion object {
        val instance: WechatLogin by lazy { WechatLogin() }

        // runs once when the class is loaded; the result is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 104)
        }
    }

    /**
     * Observers receive the AccessToken posted after a successful login.
     */
    val callbacks = LiveData2<AccessToken>()

    /**
     * openImmediately is only passed on to both handlers.
     */
    fun login(activity: FragmentActivity, openImmediately: Boolean) {
        val wxManager = WXManager(activity, activity)
        val loginListener = object : WXManager.LoginListener {
            override fun onResult(code: Int, accessToken: AccessToken?) {
                Logger.log(StringDecoder.decode(byteArrayOf(), 135), TextDecoder.decode(byteArrayOf(), 163) + code)
                // Any code other than 200 is reported as an error, even if a token came back.
                if (code != 200) {
                    EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 36))
                } else if (accessToken != null) {
                    // Null token or openId fields become empty strings; a 200 with a null
                    // accessToken does nothing after the first log line.
                    val token = accessToken.accessToken ?: ""
                    val openId = accessToken.openId ?: ""
                    val tag = StringDecoder.decode(byteArrayOf(), 216)
                    val builder = StringBuilder()
                    // keep the access token itself out of the log
                    DecodingAppender.append(byteArrayOf(), 115, builder, if (token.isEmpty()) "" else "***")
                    Logger.log(tag, builder.append(StringDecoder.decode(byteArrayOf(), 100)).append(openId).toString())
                    callbacks.postValue(accessToken)
                    EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 120))
                }
            }
        }
        // The same listener object is also given to both handlers below.
        wxManager.loginListener = loginListener
        val api = ApiProvider.getService()
        api.request(StringDecoder.decode(byteArrayOf(), 126))
            .param(wxManager.getAppComponent().getAppId())
            .scheduler(BaseSchedulerProvider.getInstance().doOnNext())
            .subscribe(WxResponseHandler(wxManager, openImmediately, loginListener), WxErrorHandler(wxManager, openImmediately, loginListener))
    }

}
