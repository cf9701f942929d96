/*
 * Records a received response: logs its status, stores the current time under the response-time
 * key and, only after that write completes, stores the status.
 */
package app.config.online

import app.data.store.remote.online.api.ApiProvider
import app.lottie.codec.Base64Decoder
import kotlinx.coroutines.rx3.await

suspend fun ConfigFetchCoroutine(owner: ApiResponse<*>) {
    SessionManager.instance.logger().log(Base64Decoder.decodeBase64(byteArrayOf(), 249) + owner.status + ")")
    val nowMs = System.currentTimeMillis()
    ApiProvider.storage().putLong(OnlinePersistence.respAtKey, nowMs)
        .await()
    val newStatus = owner.status
    OnlinePersistence.setRespStatus(newStatus)
}
