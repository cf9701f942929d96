package app.web.navigation

import ad.slot.model.AdResult
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.process.util.LogHelper

object MessageLogger : ActionConsumer<Any> {

    override fun accept(message: Any) {
        val result = message as AdResult<*>
        val tag = Base64Decoder.decodeBase64(byteArrayOf(), 107)
        val prefix = byteArrayOf()
        // each byte is XOR-chained with the one before it; the first one uses a fixed key
        for (index in prefix.size - 1 downTo 1) {
            prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
        }
        if (prefix.isNotEmpty()) prefix[0] = (172.toByte().toInt() xor prefix[0].toInt()).toByte()
        LogHelper.logInfo(tag, String(prefix, Charsets.UTF_8) + Base64Decoder.decodeBase64(byteArrayOf(), 193) + result)
    }
}
