/*
 * Holds the view, bounds, container and callback for one flight. When invoked with a state
 * LiveData2, it subscribes a FlyEventObserver, tied to the activity's lifecycle, that reads these
 * fields.
 */
package animation

import android.view.ViewGroup
import android.widget.ImageView
import base.livedata.LiveData2
import app.framework.base.core.common.page.BaseActivity
import app.lottery.animation.AnimationState

/**
 * 动画状态观察者
 */
class FlyStateLambda(
    val lifecycleOwner: BaseActivity,
    val callback: FlyAnimator.AnimCallback?,
    val view: ImageView,
    val fromRect: FlyAnimator.Bounds,
    val toRect: FlyAnimator.Bounds,
    val group: ViewGroup,
    delay: Long
) : (LiveData2<AnimationState>) -> Unit {

    override fun invoke(stateData: LiveData2<AnimationState>) {
        // Each call adds another observer, so invoking twice on the same data handles every state
        // twice.
        stateData.observe(lifecycleOwner, FlyEventObserver(this))
    }
}
