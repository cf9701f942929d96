package app.settings

/**
 * Settings the app keeps for itself: the text-size mode (1..3) stored in [MmkvStore].
 */
class AppSettings private constructor() {

    fun getScaleMode(): Int = MmkvStore.instance.getValue()

    companion object {
        private val shared by lazy { AppSettings() }

        @JvmStatic
        fun getInstance(): AppSettings = shared
    }
}
