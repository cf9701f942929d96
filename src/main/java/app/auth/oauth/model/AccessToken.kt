/*
 * Holds one parsed OAuth token and user profile response, with Gson mapping snake_case JSON keys
 * onto Kotlin properties; the error code and message come from the inherited ApiResponse fields of
 * the same object.
 */
package app.auth.oauth.model

import com.google.gson.annotations.SerializedName as APIField

/**
 * Every parameter has a default, so keys missing from the JSON keep values like empty strings,
 * zero or sex 1.
 */
data class AccessToken(

    @APIField("access_token")
    var accessToken: String? = "",

    @APIField("expires_in")
    var expiresIn: Int? = 0,

    @APIField("refresh_token")
    var refreshToken: String? = "",

    @APIField("openid")
    var openId: String? = "",

    @APIField("scope")
    var scope: String? = "",

    @APIField("unionid")
    var unionId: String? = "",

    @APIField("nickname")
    var nickname: String? = "",

    @APIField("sex")
    var sex: Int? = 1,

    @APIField("headimgurl")
    var headImgUrl: String? = "",

    @APIField("province")
    var province: String? = "",

    @APIField("city")
    var city: String? = "",

    @APIField("country")
    var country: String? = "",

    // 创建时间
    @APIField("createdTime")
    var createdTime: Long = 0L,

    // 更新时间
    @APIField("updateTime")
    var updateTime: Long = 0L,

    ) : ApiResponse()
