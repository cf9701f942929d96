package app.game.push.helper.manage.core

/** Whether a pushed page (an ad sequence) is on screen. */
class PushManager private constructor() {

    @Volatile
    private var showing: Boolean = false

    fun isShowing(): Boolean = showing

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = instance
    }
}
