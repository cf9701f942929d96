/*
 * Serves as the retry stored on a RemoveRequest when the removal job asks for a result.
 * onActivityResult invokes it with whether the result was OK, and it either reruns the removal or
 * reports failure.
 */
package gallery.removal

import android.content.Context
import app.kits.core.support.log.Logs
import app.model2.ActionConsumer
import app.lottie.codec.Base64Decoder
import shared.strings.StringDecoder

class PermissionResultLambda(
    private val remover: GalleryRemover,
    private val context: Context,
    private val request: GalleryRemover.RemoveRequest,
    private val callback: ActionConsumer<Boolean?>,
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val one = Base64Decoder.decodeBase64(byteArrayOf(), 219)

        val sb = StringBuilder()
        val two = Base64Decoder.decodeBase64(byteArrayOf(), 235)

        val three = sb.append(two)
        val trackId = request.item.trackId
        val five = three.append(trackId)
        val six = StringDecoder.decodeBytes(byteArrayOf(), 0)
        val seven = five.append(six).append(b)

        val eight = seven.toString()
        Logs.logError(one, eight)
        // A true result reruns runRemoval with the original callback, so the request may report
        // the second status again and store a fresh retry. A false result reports false to that
        // callback directly.
        if (b) {
            val constDefaultCode = GalleryRemover.DEFAULT_CODE
            remover.runRemoval(context, request, callback)
        } else callback.accept(false)
    }
}
