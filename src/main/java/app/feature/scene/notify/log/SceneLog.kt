package app.feature.scene.notify.log

import android.util.Log

/** Log lines of the scene popups and of their card cache. */
object SceneLog {
    private val scenes = Printer("scenes")
    private val cache = Printer("scenes-cache")

    fun scenes(): Printer = scenes

    fun cache(): Printer = cache

    class Printer(private val tag: String) {
        fun print(msg: String) {
            Log.d(tag, msg)
        }
    }
}
