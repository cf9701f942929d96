package app.scale.guide

import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

/**
 * Lets go of the dismissed guide kept in [ref].
 */
class AnimatorDismissConsumer(private val ref: Ref.ObjectRef<Guide>) : (Guide) -> Unit {

    override fun invoke(guide: Guide) {
        ref.element = null
    }
}
