/*
 * Callback for LotteryType events, with separate hooks for a click and a change.
 */
package app.lottery.listener

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface OnLotteryTypeListener {
    fun onTypeClick(type: LotteryType)

    fun onTypeChange(type: LotteryType)
}
