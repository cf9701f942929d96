package app.lottery.ui

import android.view.View
import app.feature.base.common.data.reward.RewardRoller
import app.feature.base.common.redpacket.RedPacketActions
import app.feature.base.lottery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import ooOoooO.ooo0OoO.ooOOO0O0.ooOOO0O0.ooOOO0O0.o0OOo00.ooOOO0O0

class RedPacketItemClickListener(
    val fragment: LotteryFragment,
) : ooOOO0O0 {
    override fun OO00o(
        baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        i: Int
    ) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            when (i) {
                0 -> RedPacketActions.instance.showNotice()
                1 -> RedPacketActions.instance.showError()
                2 -> RedPacketActions.instance.showWarning()
            }
            fragment.prizes[i].claimable = false
            baseQuickAdapter.notifyItemChanged(i)
            fragment.run {
                spinTo(
                    prizes[i].ticketCount,
                    RewardRoller.rollReward(
                        RewardRoller.instance.ensureConfig(),
                        false,
                        1
                    )
                )
            }
            fragment.getViewModel().state.value?.awards?.get(i)?.claimable = false
            fragment.getViewModel().refreshState()
        }
    }
}
