/*
 * A singleton wrapper over ARouter. navigateTo builds a route from a path string and returns the
 * navigation result cast to the caller's type, or null. The object's init runs a series of decoder
 * calls once, on first access to the object, before any navigation, and discards their results.
 */
package app.navigation

import app.text.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import text.codec.StringDecoder

// Роутер
object Router {
    init {
        TextDecoder.decode(byteArrayOf(), 55)
        TextDecoder.decode(byteArrayOf(), 127)
        TextDecoder.decode(byteArrayOf(), 0)
        TextDecoder.decode(byteArrayOf(), 153)
        StringDecoder.decode(byteArrayOf(), 189)
        StringDecoder.decode(byteArrayOf(), 241)
        TextDecoder.decode(byteArrayOf(), 195)
        StringDecoder.decode(byteArrayOf(), 145)
        StringDecoder.decode(byteArrayOf(), 186)
        TextDecoder.decode(byteArrayOf(), 240)
        StringDecoder.decode(byteArrayOf(), 66)
        StringDecoder.decode(byteArrayOf(), 223)
        TextDecoder.decode(byteArrayOf(), 121)
        TextDecoder.decode(byteArrayOf(), 65)
        StringDecoder.decode(byteArrayOf(), 109)
        StringDecoder.decode(byteArrayOf(), 181)
        StringDecoder.decode(byteArrayOf(), 254)
    }

    fun <T> navigateTo(command: String): T? {
        // An empty path never reaches ARouter.
        if (command.isEmpty()) return null
        return ARouter.getInstance().build(command).navigation() as? T
    }
}
