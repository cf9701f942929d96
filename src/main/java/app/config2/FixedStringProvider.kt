/*
 * Returns, on each call, what StringDecoder.decode produces from fixed arguments.
 */
package app.config2

import common.text.StringDecoder
import java.util.concurrent.Callable

object FixedStringProvider : Callable<String> {
    override fun call(): String {
        return StringDecoder.decode(byteArrayOf(-73, -58), 198)
    }
}
