/*
 * Object whose init block runs four decode calls once, on first access, and keeps no state or
 * members.
 */
package app.config.online

import app.common.runtime.strings.cipher.StringCipher
import util.strings.StringDecoder

/** 在线常量；初始化时执行各常量字符串的解码，结果不使用。 */
object ConstantsHolder {
    init {
        StringDecoder.decode(byteArrayOf(-124), 229)
        StringDecoder.decode(byteArrayOf(-62), 160)
        StringCipher.decode(byteArrayOf(), 108)
        StringDecoder.decode(byteArrayOf(53), 81)
    }
}
