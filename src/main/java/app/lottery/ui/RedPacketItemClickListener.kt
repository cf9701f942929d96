/*
 * Handles taps on a prize row's small red packet button: the prize becomes unclaimable, the dial
 * spins to it and the config reloads.
 */
package app.lottery.ui

import android.view.View
import app.coin.progress.reward.CoinBalance
import app.storage.AppMessenger
import app.feature.base.lottery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class RedPacketItemClickListener(
    val fragment: LotteryFragment,
) : OnItemChildClickListener {
    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Only rows 0 to 2 show a message; other rows skip it.
            when (i) {
                0 -> AppMessenger.instance.showNotice()
                1 -> AppMessenger.instance.showError()
                2 -> AppMessenger.instance.showWarning()
            }
            // Index i must be valid for prizes, or this throws.
            fragment.prizes[i].claimable = false
            baseQuickAdapter.notifyItemChanged(i)
            fragment.run {
                spinTo(
                    prizes[i].ticketCount,
                    CoinBalance.ensureConfig().rollReward(false)
                )
            }
            // The same flag is set on the view model's award, skipped if the model or its awards
            // are null.
            fragment.viewModel.model.value?.awards?.get(i)?.claimable = false
            fragment.viewModel.loadConfig()
        }
    }
}
