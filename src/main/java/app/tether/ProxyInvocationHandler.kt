/*
 * Routes calls made on a runtime-generated callback object: two method names become onSuccess or
 * onFailure on the given BaseAdapter, and any other method is looked up by a name derived from the
 * called method with the same parameter types, then invoked reflectively on the proxy itself.
 */
package app.tether

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

internal class ProxyInvocationHandler(val callback: BaseAdapter) : InvocationHandler {
    @Throws(Throwable::class)
    override fun invoke(proxy: Any, method: java.lang.reflect.Method, args: Array<Any>?): Any? {
        when (method.name) {
            app.lottie.codec.Base64Decoder.decodeBase64(
                byteArrayOf(),
                141
            ) -> {
                callback.onSuccess()
                return null
            }

            common.text.StringDecoder.decodeBytes(
                byteArrayOf(),
                135
            ) -> {
                callback.onFailure()
                return null
            }
        }

        // Any other call is passed on to the proxied class's own implementation
        try {
            proxy.javaClass.getMethod(
                ooOoooO.o000o0Oo.o000ooOO.oOOoOoO0.o000ooOO.o000O(method),
                *method.parameterTypes
            ).invoke(proxy, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            // Rethrows the exception the target method itself threw, so callers do not see the
            // reflective wrapper; a null cause would instead throw NullPointerException here.
            throw e.cause!!
        }
        return null
    }
}
