/*
 * Logger for this package; its tag is decoded once at initialisation and reused.
 */
package app.ui.screen.host

import app.logging.sink.Log2
import core.text.StringDecoder

object ScreenRoute : Log2() {
    private val tagValue: String = StringDecoder.decodeBytes(byteArrayOf(

), 166)

    override val tag get() = tagValue

    @JvmField
    val instance: ScreenRoute = this
}
