package app.scale.guide

import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

/**
 * Keeps the shown guide in [ref] and starts its auto dismiss.
 */
class GuideLifecycleConsumer(
    private val action: ShowGuideAction,
    private val ref: Ref.ObjectRef<Guide>
) : (Guide) -> Unit {

    override fun invoke(guide: Guide) {
        ref.element = guide
        AutoDismissLauncher(action).invoke()
    }
}
