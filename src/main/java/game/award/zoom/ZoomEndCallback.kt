package game.award.zoom

import oOOoOoO0.oO00OoOO.oo0ooo0O
import app.lottery.animation.AnimationState

object ZoomEndCallback : (oo0ooo0O<AnimationState>) -> Unit {
    override fun invoke(p1: oo0ooo0O<AnimationState>) {
        //提示放大监听
    }

}
