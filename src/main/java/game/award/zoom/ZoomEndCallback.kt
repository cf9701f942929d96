package game.award.zoom

import oOOoOoO0.oO00OoOO.oo0ooo0O

object ZoomEndCallback : (oo0ooo0O) -> Unit {
    override fun invoke(p1: oo0ooo0O) {
        //提示放大监听
    }

}
