/*
 * Only holds a companion initializer that runs twenty decoder calls when StringTable is first
 * initialized.
 */
package weather.api.model

import app.core.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * 字符串资源
 */
class StringTable {

    companion object {
        // Runs the string decoders once when the class is loaded; the results are not kept.
        init {
            // The calls run in the order written and switch between StringDecoder and
            // ByteStringDecoder. Each call gets its own integer argument, and 54 is passed twice,
            // so that ByteStringDecoder call runs twice. If any call throws, the JVM reports a
            // class-initialization failure and StringTable cannot be used in that process.
            StringDecoder.decode(byteArrayOf(), 136)
            ByteStringDecoder.decode(byteArrayOf(), 254)
            ByteStringDecoder.decode(byteArrayOf(), 16)
            ByteStringDecoder.decode(byteArrayOf(), 46)
            StringDecoder.decode(byteArrayOf(), 198)
            StringDecoder.decode(byteArrayOf(), 221)
            ByteStringDecoder.decode(byteArrayOf(), 170)
            ByteStringDecoder.decode(byteArrayOf(), 212)
            StringDecoder.decode(byteArrayOf(), 202)
            ByteStringDecoder.decode(byteArrayOf(), 55)
            ByteStringDecoder.decode(byteArrayOf(), 54)
            ByteStringDecoder.decode(byteArrayOf(), 110)
            ByteStringDecoder.decode(byteArrayOf(), 143)
            ByteStringDecoder.decode(byteArrayOf(), 1)
            ByteStringDecoder.decode(byteArrayOf(), 54)
            ByteStringDecoder.decode(byteArrayOf(), 10)
            StringDecoder.decode(byteArrayOf(), 99)
            ByteStringDecoder.decode(byteArrayOf(), 76)
            ByteStringDecoder.decode(byteArrayOf(), 89)
            ByteStringDecoder.decode(byteArrayOf(), 131)
        }
    }
}
