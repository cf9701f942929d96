/*
 * Builds a one-line text summary of an AdConfig2's ids, keys, message and video settings, with a
 * decoded label before most values.
 */
package ads.config.model

class PriorityQueue2(@JvmField val config: AdConfig2) {
    /**
     * Reads the config anew on each call, so it shows later changes; literal commas split the
     * output into three groups, appId through listMsg, then s1Id and t1Id, then videoBack through
     * relatedMsg, and a ')' closes it.
     */
    override fun toString(): String = buildString {
        append(strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 46))
        append(config.appId.orEmpty())
        append(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 152))
        append(config.code.orEmpty())
        append(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 231))
        append(config.appKey.orEmpty())
        append(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 207))
        append(config.listMsg.orEmpty())
        append(',')
        append(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 17))
        append(config.s1Id.orEmpty())
        append(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 246))
        append(config.t1Id.orEmpty())
        append(',')
        append(strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 7))
        append(config.videoBack.orEmpty())
        append(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 12))
        append(config.videoBase.orEmpty())
        append(strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 19))
        append(config.relatedMsg.orEmpty())
        append(')')
    }
}
