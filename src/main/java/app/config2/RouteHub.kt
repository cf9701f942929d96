/*
 * Shared routing configuration: get() returns one RouteHub holding listeners, RouteOptions and a
 * label.
 */
package app.config2

import app.lottie.codec.Base64Decoder.decodeBase64
import app.routing.core.listener.ChangeListener
import app.routing.core.listener.StateListener
import support.delegate.core.factory.LazyFactory

class RouteHub {
    companion object {
        init {
            // 类加载时先执行一次解码
            decodeBase64(byteArrayOf(), 93)
        }

        val instance: RouteHub by LazyFactory.create { RouteHub() }

        fun get(): RouteHub = instance
    }
    /**
     * Each lateinit field throws UninitializedPropertyAccessException if read before a caller
     * assigns it.
     */
    lateinit var stateListener: StateListener
    lateinit var options: RouteOptions
    lateinit var changeListener: ChangeListener
    var label = decodeBase64(byteArrayOf(),17)
}
