/*
 * Given the animation-state LiveData, subscribes a RedPacketTextObserver under the dialog's view
 * lifecycle, so updates stop once the dialog's view is destroyed.
 */
package app.dialog.reward.listener

import app.lottery.animation.AnimationState
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import androidx.lifecycle.MutableLiveData

/**
 * Des: 获得红包按钮绑定 观察者(文字）
 */
class RedPacketObserver(val dialog: RedPacketDialog) : (MutableLiveData<AnimationState>) -> Unit {

    override fun invoke(liveData2: MutableLiveData<AnimationState>) {
        liveData2.observe(dialog.viewLifecycleOwner, RedPacketTextObserver(this))
    }
}
