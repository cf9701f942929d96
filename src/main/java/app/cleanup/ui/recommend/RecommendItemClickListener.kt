/*
 * A function object the recommend list calls on a tap; it opens the tapped scene with the
 * container's context.
 */
package app.cleanup.ui.recommend

import com.vellafen.module.viewContainer.RecommendViewContainer
import scenes.landing.ScenesLandingBase

/** Opens the recommended scene that was tapped. */
class RecommendItemClickListener(private val container: RecommendViewContainer) : (ScenesLandingBase) -> Unit {
    override fun invoke(scene: ScenesLandingBase) {
        scene.openScene(container.context)
    }
}
