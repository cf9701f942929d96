/*
 * Formats a Rule as name:value, decoded text and its extra field, ending with ']' when there are
 * no options, or else adding the joined options and a closing ')'.
 */
package app.console.state

import ads.config.model.Rule
import app.lottie.codec.Base64Decoder
import app.text.StringBuilderHelper
import text.codec.StringDecoder

object StateSummaryLambda : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        // Any argument that is not a Rule fails this cast.
        val r = p1 as Rule
        val options = r.options
        return if (options.isNullOrEmpty()) "${r.name}:${r.value}${Base64Decoder.decodeBase64(byteArrayOf(), 159)}${r.extra}]"
        else StringBuilderHelper.appendWithSuffix(StringBuilder().append(r.name).append(':').append(r.value).append(StringDecoder.decodeBytes(byteArrayOf(), 51)).append(r.extra).append(Base64Decoder.decodeBase64(byteArrayOf(), 138)), r.options!!.joinToString(Base64Decoder.decodeBase64(byteArrayOf(), 56), transform = StringPassthrough), ')')
    }
}
