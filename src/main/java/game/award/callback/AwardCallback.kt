package game.award.callback

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {
    /**
     * 奖励分回调
     * @param score 当前奖励分值
     * @param count 奖励数量
     * @param awardType 奖励类型
     */
    fun onAward(score: Float, count: Int, awardType: GameAwardType)
}
