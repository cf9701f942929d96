// Stand-in for the vimedia social SDK (com.vimedia.social), which no registry here serves. Its WeChat agent
// (type 1) runs on the WeChat open SDK (com.tencent.mm.opensdk): the agent is supported only when the WeChat
// app is installed; otherwise a login answers its callback with a failure, a share is not sent and there is
// no user info to update.
package com.vimedia.social

import app.base.di.AppComponentHolder
import app.social.callback.ShareCallback
import app.social.callback.ShareResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class SocialManager private constructor() {

    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppComponentHolder.baseAppComponent.appContext(), WX_APP_ID, true)
    }

    fun isSupportSocialAgent(type: Int): Boolean = type == AGENT_WECHAT && wxApi.isWXAppInstalled

    fun login(type: Int, callback: ShareCallback) {
        if (!isSupportSocialAgent(type)) {
            callback.onShareResult(ShareResult(RESULT_FAIL, NOT_INSTALLED))
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = System.currentTimeMillis().toString()
        if (!wxApi.sendReq(req)) {
            callback.onShareResult(ShareResult(RESULT_FAIL, NOT_SENT))
        }
    }

    fun share(info: Map<String, String>) {
        val path = info["imagePath"] ?: return
        if (!isSupportSocialAgent(AGENT_WECHAT)) return
        val req = SendMessageToWX.Req()
        req.message = WXMediaMessage(WXImageObject().apply { imagePath = path })
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.transaction = System.currentTimeMillis().toString()
        wxApi.sendReq(req)
    }

    /** No user has logged in through an agent here, so there is no user info: the callback gets null. */
    fun updateUserInfo(type: Int, callback: ShareCallback) {
        callback.onShareResult(null)
    }

    companion object {
        const val AGENT_WECHAT = 1
        const val RESULT_FAIL = 0
        // No agent config is loaded here, so the WeChat app id is empty.
        private const val WX_APP_ID = ""
        private const val NOT_INSTALLED = "WeChat is not installed"
        private const val NOT_SENT = "WeChat request not sent"

        private val sharedInstance by lazy { SocialManager() }

        @JvmStatic
        fun getInstance(): SocialManager = sharedInstance
    }
}
