/*
 * For verbose requests only, logs how many scan-result detail records the database holds, or the
 * exception message if the lookup fails.
 */
package app.download.task

import android.util.Log
import app.lottie.codec.Base64Decoder
import com.vellafen.api.db.JunkDatabase
import common.text.StringDecoder

internal class CacheCountLogger : Interceptor {
    override fun intercept(chain: Interceptor.InterceptorChain) {
        // Non-verbose requests return at once, without touching the database.
        if (!chain.request.verbose) return
        try {
            val detailRecords =
                JunkDatabase.getInstance().scanResultItemDetailRecordDao().fetchAll()
            // The size is read through a safe call, so a null result from fetchAll logs null
            // instead of throwing.
            Log.d(
                StringDecoder.decode(byteArrayOf(), 86),
                "${Base64Decoder.decode(byteArrayOf(), 100)}${detailRecords?.size}"
            )
        } catch (exception: Exception) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), 116),
                "${StringDecoder.decode(byteArrayOf(), 40)}${exception.message}"
            )
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 188)
        }
    }
}
