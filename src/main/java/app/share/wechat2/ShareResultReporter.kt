/*
 * Fills the given AccessToken from a user-info result. The result's fields are copied into a
 * string map and read into the token. The manager is then marked logged in, and its listener gets
 * 200 with the token. When a token and an id are both present, the token is timestamped,
 * serialized with the manager's Gson and posted to the server. A null result is only logged as an
 * error.
 */
package app.share.wechat2

import app.common.base.lib.net.http.api.ApiProvider
import app.common.base.lib.util.log.factory.ConfigValueFactory
import app.auth.oauth.model.AccessToken
import app.social.callback.ShareCallback
import app.social.callback.ShareResult
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.kotlin.subscribeBy

class ShareResultReporter(
    val manager: WXManager,
    val shareInfo: AccessToken
) : ShareCallback {
    override fun onShareResult(shareResult: ShareResult?) {
        if (shareResult != null) {
            // fillMap writes the result's fields into this map; any key it did not fill returns
            // null from get, leaving that token field null.
            val map: MutableMap<String?, String?> = HashMap<String?, String?>()
            shareResult.fillMap(map)
            WXManager.logger
                .info(
                    ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(
                        byteArrayOf(),
                        129
                    ) + map + "]"
                )
            shareInfo.accessToken =
                map.get(
                    ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(
                        byteArrayOf(),
                        162
                    )
                )
            shareInfo.openId = map.get(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 254))
            shareInfo.unionId =
                map.get(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 234))
            shareInfo.headImgUrl =
                map.get(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 116))
            shareInfo.nickname =
                map.get(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 131))
            // A non-numeric value makes toInt throw, which is caught so sex becomes 1; a missing
            // key yields null without reaching the catch.
            shareInfo.sex =
                try {
                    map.get(
                        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 173)
                    )?.toInt()
                } catch (e: Exception) {
                    1
                }
            shareInfo.country =
                map
                    .get(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 87))
            shareInfo.province =
                map
                    .get(
                        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(
                            byteArrayOf(),
                            71
                        )
                    )
            shareInfo.city =
                map
                    .get(
                        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(
                            byteArrayOf(),
                            134
                        )
                    )

            // The listener hears success before the upload starts, so an upload failure does not
            // change what it was told.
            manager.setLoginState(true)
            manager.loginListener?.onResult(200, shareInfo)
            manager.setLoginState(true)
            // Send the user info as JSON to the server once it has a token and an id
            if (shareInfo.accessToken != null && shareInfo.openId != null) {
                // createdTime is set only while still 0, so an existing value is kept, while
                // updateTime is refreshed on every report.
                if (shareInfo.createdTime == 0L) {
                    shareInfo.createdTime = System.currentTimeMillis()
                }
                shareInfo.updateTime = System.currentTimeMillis()
                try {
                    val json = manager.gson.toJson(shareInfo)
                    // The POST runs on the manager's schedulers with an empty onNext. The catch
                    // covers exceptions thrown while building the request, such as from toJson;
                    // errors the stream delivers later go to the subscriber instead.
                    val observable = ApiProvider.getService()
                        .postUserInfo(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 78), json)
                        .compose(manager.schedulerProvider().applySchedulers())
                    observable.subscribeBy(onNext = { })
                } catch (e: Exception) {
                    val logger = ConfigValueFactory.getLogger(
                        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 245)
                    )
                    logger.error(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 224) + e.message)
                }
            }
        } else {
            WXManager.logger.error(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 202))
        }
    }
}
