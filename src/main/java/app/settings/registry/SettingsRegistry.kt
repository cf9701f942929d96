package app.settings.registry

/** Values registered for the menu entry types; a type nothing registered has none. */
object SettingsRegistry {

    private val config = Config()

    fun getConfig(): Config = config

    class Config {
        private val values = HashMap<Int, Int>()

        fun findValueByType(type: Int): Int? = values[type]
    }
}
