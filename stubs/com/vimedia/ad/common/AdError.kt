// Stand-in for the vimedia ad SDK's error of an ad request.
package com.vimedia.ad.common

open class AdError(
    @JvmField var code: String?,
    @JvmField var message: String?,
    @JvmField var detail: String?,
    @JvmField var extra: String?,
) {
    fun getDetail(): String = "$code,$message,$detail,$extra"
}
