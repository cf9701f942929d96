/*
 * Implements ADManager.AdEventListener by turning each ad callback into one Log2.info line tagged
 * with LabelProvider.instance. describe formats an ADParam's position, type, strategy, platform,
 * id and ecpm into a single string that every message embeds. One shared instance is exposed
 * through lazyInstance. Skip events produce no output.
 */
package app.ad.nativead

import app.ad.load.impl.LabelProvider
import app.logging.sink.Log2
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderDecoder
import app.ui.host.api.AdError
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import core.common.util.concurrent.Coroutines
import strings.codec.StringDecoder

class AdEventLogger : ADManager.AdEventListener {

    companion object {
        /**
         * The instance is built on the first read of lazyInstance.value, through
         * Coroutines.createLazy.
         */
        @JvmField
        val lazyInstance : Lazy<AdEventLogger> = Coroutines.createLazy {
            AdEventLogger()
        }

        // Touches the string decoder once when the class is loaded.
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 176)
        }
    }

    override fun onAdShow(param : ADParam) {
        Log2.info(LabelProvider.instance, StringDecoder.decodeBytes(byteArrayOf(), 14),
            Base64Decoder.decodeBase64(byteArrayOf(), 7) + describe(param))
    }

    /**
     * Success and failure produce separate messages. On failure, the error detail is appended, and
     * a null error makes the safe call yield null, which string concatenation renders as the text
     * "null".
     */
    override fun onAdResult(param : ADParam, result : ADDefine.ADResult, error : AdError?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            Log2.info(LabelProvider.instance, StringDecoder.decodeBytes(byteArrayOf(), 123),
                    StringDecoder.decodeBytes(byteArrayOf(), 125) + describe(param))
        } else {
            Log2.info(LabelProvider.instance, Base64Decoder.decodeBase64(byteArrayOf(), 6),
                Base64Decoder.decodeBase64(byteArrayOf(), 69) + describe(param) +
                        Base64Decoder.decodeBase64(byteArrayOf(), 228) + error?.getDetail())
        }
    }

    override fun onAdStatusChanged(param : ADParam, status : Int) {
        // Status codes outside the eight listed constants map to an empty description, but the raw
        // number is still logged in brackets. For example, status 99 contributes " [99]" after the
        // describe output.
        val description : String = when (status) {
            ADParam.ADItemStaus_Loading      -> StringDecoder.decodeBytes(byteArrayOf(), 90)
            ADParam.ADItemStaus_LoadFail     -> StringDecoder.decodeBytes(byteArrayOf(), 50)
            ADParam.ADItemStaus_LoadSuccess  -> StringDecoder.decodeBytes(byteArrayOf(), 218)
            ADParam.ADItemStaus_LoadUnknow   -> StringDecoder.decodeBytes(byteArrayOf(), 135)
            ADParam.ADItemStaus_Opening      -> StringDecoder.decodeBytes(byteArrayOf(), 91)
            ADParam.ADItemStaus_Opened       -> Base64Decoder.decodeBase64(byteArrayOf(), 179)
            ADParam.ADItemStaus_Closing      -> StringDecoder.decodeBytes(byteArrayOf(), 246)
            ADParam.ADItemStaus_Closed       -> StringDecoder.decodeBytes(byteArrayOf(), 154)
            else                             -> ""
        }

        // The builder ends with a space so that the error text appended at the logging call is
        // separated; when errorText stays empty, the line ends in that trailing space.
        val builder : StringBuilder = StringBuilder().append(StringDecoder.decodeBytes(byteArrayOf(), 238) + describe(param) + " " + description + "[" + status + "]")
            .append(' ')

        var errorText = ""

        // Error details are gathered only for LoadFail with a non-null loadError. Each of code,
        // message, detail and extra is appended, with its surrounding pieces, only when it is
        // non-null and non-empty, so missing fields leave no trace in sb before it is passed to
        // StringBuilderDecoder.decode.
        if (status == ADParam.ADItemStaus_LoadFail) {
            param.loadError?.let { error ->
                val sb = StringBuilder()

                sb.append(Base64Decoder.decodeBase64(byteArrayOf(), 136))

                if(!error.code.isNullOrEmpty()) {
                    sb.append(Base64Decoder.decodeBase64(byteArrayOf(), 79))
                    sb.append(error.code)
                    sb.append(StringDecoder.decodeBytes(byteArrayOf(), 8))
                }

                if(!error.message.isNullOrEmpty()) {
                    sb.append(StringDecoder.decodeBytes(byteArrayOf(), 128))
                    sb.append(error.message)
                    sb.append(Base64Decoder.decodeBase64(byteArrayOf(), 139))
                }

                if(!error.detail.isNullOrEmpty()) {
                    sb.append(Base64Decoder.decodeBase64(byteArrayOf(), 195))
                    sb.append(error.detail)
                    sb.append(StringDecoder.decodeBytes(byteArrayOf(), 196))
                }

                if(!error.extra.isNullOrEmpty()) {
                    sb.append(StringDecoder.decodeBytes(byteArrayOf(), 175))
                    sb.append(error.extra)
                }

                errorText = StringBuilderDecoder.decode(byteArrayOf(), 161, sb)
            }
        }

        Log2.info(LabelProvider.instance, StringDecoder.decodeBytes(byteArrayOf(), 233), builder.append(errorText).toString())
    }

    override fun onAdSkip(param : ADParam) {

    }

    /**
     * A null param yields one fixed decoded text. Otherwise, each field follows its own decoded
     * label, in the order position, type, strategy, platform, id, ecpm.
     */
    fun describe(param: ADParam?): String {
        return if(param == null) {
            StringDecoder.decodeBytes(byteArrayOf(), 64);
        } else {
            StringDecoder.decodeBytes(byteArrayOf(), 189) +
            param.positionName +
            Base64Decoder.decodeBase64(byteArrayOf(), 224) +
            param.type +
            StringDecoder.decodeBytes(byteArrayOf(), 196) +
            param.strategyName +
            Base64Decoder.decodeBase64(byteArrayOf(), 98) +
            param.platformName +
            StringDecoder.decodeBytes(byteArrayOf(), 217) +
            param.id +
            Base64Decoder.decodeBase64(byteArrayOf(), 166) +
            param.ecpm
        }
    }
}
