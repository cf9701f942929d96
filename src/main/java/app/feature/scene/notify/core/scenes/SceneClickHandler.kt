package app.feature.scene.notify.core.scenes

/** A page that reacts to a click on its scene card. */
interface SceneClickHandler {
    fun onSceneClick()
}
