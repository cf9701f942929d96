/*
 * Callback that animateZoom passes to AnimatorSetDriver; invoking it leaves the given state
 * untouched.
 */
package game.award.zoom

import androidx.lifecycle.MutableLiveData
import app.lottery.animation.AnimationState

object ZoomEndCallback : (MutableLiveData<AnimationState>) -> Unit {
    override fun invoke(p1: MutableLiveData<AnimationState>) {
        //提示放大监听
    }

}
