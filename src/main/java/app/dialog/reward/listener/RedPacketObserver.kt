package app.dialog.reward.listener

import app.lottery.animation.AnimationState
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import oOOoOoO0.oO00OoOO.oo0ooo0O

/**
 * Des: 获得红包按钮绑定 观察者(文字）
 */
class RedPacketObserver(val dialog: RedPacketDialog) : (oo0ooo0O<AnimationState>) -> Unit {

    override fun invoke(liveData2: oo0ooo0O<AnimationState>) {
        liveData2.observe(dialog.viewLifecycleOwner, RedPacketTextObserver(this))
    }
}
