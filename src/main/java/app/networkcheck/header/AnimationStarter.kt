/*
 * Turns a fragment and a Boolean consumer into a callback that hands the fragment's animation view
 * and the consumer to playOnceThen.
 */
package app.networkcheck.header

import app.model2.ActionConsumer
import app.scenes.ui.anim.ScenesViewModel

class AnimationStarter(
    private val owner: NetworkCheckFragment,
    private val item: ActionConsumer<Boolean>
): Function1<Boolean, Unit> {

    /**
     * The Boolean argument is ignored; mModel must be a ScenesViewModel or the cast throws.
     */
    override fun invoke(t: Boolean) {
        NetworkCheckFragment.run {
            (owner.mModel as ScenesViewModel).playOnceThen(owner.bindingOf().animationView, item)
        }
    }
}
