package core.social.wechat.login.registry

import com.mc.cpyr.wxsdk.WXManager

/** The WeChat managers whose login is under way; a manager leaves when its owner is destroyed. */
class LoginListenerRegistry private constructor() {

    val listeners: MutableList<WXManager> = ArrayList()

    companion object {
        val instance: LoginListenerRegistry by lazy { LoginListenerRegistry() }
    }
}
