package ads.config

/**
 * Shared key aliases for [ads.config.model.SerializedNameFieldNaming]; none are configured.
 */
object FieldAliases {
    fun resolve(name: String): String? = null
}
