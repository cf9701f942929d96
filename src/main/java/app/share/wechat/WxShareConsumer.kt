/*
 * Turns each image path coming from a reactive stream into a share request: accept packs the path,
 * the type and a fixed share type into a string map and passes it to SocialManager when the agent
 * check succeeds. Otherwise the user only sees toasts.
 */
package app.share.wechat

import android.widget.Toast
import app.core.di.base.component.holder.AppComponentHolder
import app.ui.common.ToastUtils
import app.util.codec.text.bytes.ByteStringDecoder
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import reactive.stream.core.functions.Consumer

/**
 * The type is sent as decimal text, both under "type" and under a decoded key.
 */
class WxShareConsumer<T>(private val type: Int, private val wxManager: WXManager) : Consumer<Any> {
    override fun accept(o: Any) {
        // Any item that is not a String throws ClassCastException here.
        val imagePath = o as String
        val info: MutableMap<String, String> = HashMap()
        info["imagePath"] = imagePath
        info["type"] = type.toString()
        info["shareType"] = "0"

        // Share through the social agent when it is supported; otherwise notify the user
        var isShareInSdk = false
        if (SocialManager.getInstance().isSupportSocialAgent(1)) {
            isShareInSdk = true
            val shareInfo: MutableMap<String, String> = HashMap()
            shareInfo[ByteStringDecoder.decode(byteArrayOf(), 147)] = ByteStringDecoder.decode(byteArrayOf(), 83)
            shareInfo[ByteStringDecoder.decode(byteArrayOf(), 56)] = type.toString()
            // These entries are copied last, so they replace the decoded entries if a key matches.
            info.keys.forEach { shareInfo[it] = info.getValue(it) }
            SocialManager.getInstance().share(shareInfo)
        } else {
            Toast.makeText(AppComponentHolder.baseAppComponent.application, ByteStringDecoder.decode(byteArrayOf(), 199), Toast.LENGTH_SHORT)
                    .show()
        }

        // The flag is set only in the supported branch, so this runs right after the else branch's
        // toast.
        if (!isShareInSdk) {
            ToastUtils.show("")
        }
    }
}
