/*
 * An observer that starts LanveBexManager's check each time it receives true and ignores false. It
 * exposes one shared instance.
 */
package app.lanvebex

import androidx.lifecycle.Observer

class BooleanChangeListener<T> private constructor() : Observer<T> {
    override fun onChanged(value: T) {

        // A value that is not a Boolean makes this cast throw.
        val flag: Boolean = value as Boolean

        if (flag) {
            val manager = LanveBexManager.instance
            manager.launchCheck()
        }
    }

    companion object {
        private val INSTANCE = BooleanChangeListener<Any>()
        val instance: BooleanChangeListener<Any>
            get() = INSTANCE
    }
}
