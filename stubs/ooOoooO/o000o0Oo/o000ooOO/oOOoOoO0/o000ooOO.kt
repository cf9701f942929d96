// Stands in for DexMaker's runtime proxy builder, bundled into the app under this package. It
// generates dex code at run time, which the JVM cannot load: building a proxy fails here.
package ooOoooO.o000o0Oo.o000ooOO.oOOoOoO0

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class o000ooOO(val baseClass: Class<*>?) {
    var o0OOo00_3: File? = null
    var o000O_3: InvocationHandler? = null

    fun ooOOO0O0(): Any = throw IOException("no dex class generation on this host")

    companion object {
        @JvmStatic
        fun o000O(method: Method): String = "super$" + method.name + "$" + method.returnType.name
    }
}
