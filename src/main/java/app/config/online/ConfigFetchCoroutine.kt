package app.config.online

import app.data.store.remote.online.api.ApiProvider
import app.lottie.codec.Base64Decoder
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000o0Oo.oO0000o

suspend fun ConfigFetchCoroutine(owner: ApiResponse<*>) {
    SessionManager.instance.logger().log(Base64Decoder.decodeBase64(byteArrayOf(), 249) + owner.status + ")")
    val nowMs = System.currentTimeMillis()
    oO0000o(
        ApiProvider.storage().putLong(OnlinePersistence.respAtKey, nowMs)
    )
    val newStatus = owner.status
    OnlinePersistence.setRespStatus(newStatus)
}
