package ads.config.model

/**
 * Names the JSON key of a field; [SerializedNameFieldNaming] maps it to the key sent.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class CleanupItem(val value: String)
