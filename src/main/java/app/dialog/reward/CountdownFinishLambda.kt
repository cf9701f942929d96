/*
 * Drives the close button of the lottery red packet dialog through a countdown: each tick shows
 * the seconds left, and the final tick turns the button into an enabled close icon.
 */
package app.dialog.reward

import app.dialog.R
import app.dialog.databinding.LibcommonFragmentLotteryRedPacketBinding
import kotlin.jvm.internal.Lambda

/**
 * 步骤：
 * 1) 每秒倒计时递减
 * 2) 最后一次倒计时结束时设置关闭按钮可点击、清空文字并换成关闭图标
 */
class CountdownFinishLambda(
    private val fragment: LotteryRedPacketFragment,
    private val total: Long,
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(v: Long) {
        (fragment.binding as LibcommonFragmentLotteryRedPacketBinding).closeButton.text = (total - v - 1).toString()
        // With total 4, ticks 0 to 3 show 3, 2, 1 and 0, and on tick 3 the 0 is cleared and
        // replaced by the icon background.
        if (v == total - 1) {
            (fragment.binding as LibcommonFragmentLotteryRedPacketBinding).closeButton.isEnabled = true
            (fragment.binding as LibcommonFragmentLotteryRedPacketBinding).closeButton.text = ""
            (fragment.binding as LibcommonFragmentLotteryRedPacketBinding).closeButton.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        }
    }
}
