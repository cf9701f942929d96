/*
 * Wraps a lifecycle owner and a gold view as a function that observes AnimationState LiveData for
 * the owner's lifecycle and hands updates to MySelfGoldObserver.
 */
package app.ui.cashprogress

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.lottery.animation.AnimationState
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda

class GoldShowLambda(
    val fragment: LifecycleOwner,
    val goldView: MySelfGoldView,
    ratioRemain: Float
) : Lambda<Unit>(1), (LiveData<AnimationState>) -> Unit {

    override fun invoke(liveData: LiveData<AnimationState>) {
        liveData.observe(fragment, MySelfGoldObserver(this))
    }
}
