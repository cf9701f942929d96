/*
 * A Runnable whose run only calls the onRun a subclass defines.
 */
package app.data

abstract class BaseRunnable : Runnable {
    abstract fun onRun()

    override fun run() {
        onRun()
    }
}
