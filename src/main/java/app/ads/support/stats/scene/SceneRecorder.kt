package app.ads.support.stats.scene

/** Keeps the name of the ad scene shown last, for the statistics that follow it. */
class SceneRecorder private constructor() {

    @Volatile
    var current: String = ""
        private set

    fun record(name: String) {
        current = name
    }

    companion object {
        private val instance = SceneRecorder()

        @JvmStatic
        fun getInstance(): SceneRecorder = instance
    }
}
