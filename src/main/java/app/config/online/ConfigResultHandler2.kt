/*
 * Ignores its argument and removes one decoded key from the session preferences.
 */
package app.config.online

import codec.strings.StringDecoder

object ConfigResultHandler2 : (Any) -> Unit {
    override fun invoke(p1: Any) {
        SessionManager.instance.preferences
            .remove(
                StringDecoder.decode(byteArrayOf(), 140),
            )
    }
}
