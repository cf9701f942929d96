package app.config2

import android.content.Context
import app.lottie.codec.Base64Decoder

/**
 * 以空字符串为默认值的配置读取器。
 */
class DefaultConfigReader constructor(context: Context, defaultValue: String = "") :
    ConfigReader(context, Base64Decoder.decodeBase64(byteArrayOf(), 18), defaultValue)
