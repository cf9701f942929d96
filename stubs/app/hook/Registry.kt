// Stand-in for the vimedia SDK's ready-hook registry: it keeps the hook; the SDK stand-in never
// becomes ready, so the hook is not run.
package app.hook

class Registry private constructor() {

    fun interface Hook {
        fun run()
    }

    var callback: Hook? = null

    companion object {
        private val instance = Registry()

        @JvmStatic
        fun get(): Registry = instance
    }
}
