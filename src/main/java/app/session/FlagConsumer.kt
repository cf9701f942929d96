/*
 * Logs each accepted value, cast to Boolean?, through ScreenRoute's info; the companion holds a
 * shared instance typed for Any.
 */
package app.session

import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.ui.screen.host.ScreenRoute
import app.ui.screen.logging.info
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class FlagConsumer<T> : ActionConsumer<T> {

    companion object {
        val instance = FlagConsumer<Any>()
    }

    /**
     * A null value passes the cast, but a non-null, non-Boolean value throws ClassCastException.
     */
    override fun accept(value: T?) {
        ScreenRoute.instance.info(
            Base64Decoder.decode(byteArrayOf(), 63),
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 187) + (value as Boolean?)
        )
    }

}
