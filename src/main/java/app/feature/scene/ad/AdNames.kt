package app.feature.scene.ad

/** The ad slot a scene names; none for a blank name. */
object AdNames {
    fun resolve(name: String): String? = name.takeIf { it.isNotBlank() }
}
