/*
 * Supplies a Log2 whose tag replaces the base class's default tag.
 */
package app.api.core.service.image

import app.logging.sink.Log2
import app.util.text.bytes.codec.ByteStringDecoder

object DefaultLog : Log2() {
    override var tag: String = ByteStringDecoder.decode(byteArrayOf(), 220)
}
