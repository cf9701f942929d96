// Stand-in for the vimedia SDK's feature flags: channel matching is off.
package app.res.flags

class Flags private constructor() {
    val isMatched: Boolean = false

    companion object {
        private val instance = Flags()

        @JvmStatic
        fun instance(): Flags = instance
    }
}
