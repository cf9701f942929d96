/*
 * Singleton Log2 whose tag reads the mutable label on each access; instance and DEFAULT both
 * return the object itself.
 */
package app.ad.load.impl

import app.logging.sink.Log2
import app.text.internal.codec.bytes.ByteStringDecoder

 object LabelProvider: Log2() {

    val instance: LabelProvider get() = this

    val DEFAULT: LabelProvider get() = this

    var label: String = ByteStringDecoder.decode(byteArrayOf(), 211)

    override val tag: String get() {
        return label
    }
}
