// Stand-in for the vimedia SDK's config store: no config is downloaded here, so it holds no values.
package app.res.drawable

class ConfigStore {
    private val values = HashMap<String, String>()

    fun getString(key: String, defaultValue: String): String = values[key] ?: defaultValue
}
