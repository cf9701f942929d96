/*
 * Shows a reward dialog chosen by awardType through a shared RewardDialogController and hands the
 * award amount to a listener from the dialog's callback. It also draws an IntRange from a fixed
 * weighted table with three entries. showAward builds the controller on its first call and reuses
 * it afterwards. awardType is read when showAward runs and listener when the callback fires, so
 * both should be set first.
 */
package dialog.award.picker

import androidx.fragment.app.FragmentActivity
import app.data.WeightedPicker
import app.dialog.reward.AwardSuccessDialog
import app.dialog.reward.PhraseWrongTipsDialog
import app.dialog.reward.RewardDialogController
import com.mc.cpyr.lib_common.dialog.GameAwardType
import game.award.callback.AwardBase
import game.award.callback.AwardCallback
import app.text.codec.bytes.decoder.ByteStringDecoder
import java.lang.ref.WeakReference

class AwardPicker : AwardBase() {

    /**
     * Built on the first showAward call with that call's activity and kept for later calls, even
     * when a later call passes a different activity.
     */
    var awardDialog: RewardDialogController? = null
    var listener: AwardListener? = null
    /**
     * Defaults to GOLD; in showAward only PHRASE_ERROR and GOLD lead to a dialog.
     */
    var awardType = GameAwardType.GOLD

    fun showAward(award: Float, activity: FragmentActivity) {
        val mActivity = WeakReference(activity).get() ?: return
        if (awardDialog == null) awardDialog = RewardDialogController(mActivity)
        // Any other award type reaches the empty else branch, so no dialog is shown and the
        // listener is never called.
        when (awardType) {
            GameAwardType.PHRASE_ERROR -> {
                // The trailing lambda passes the unchanged award amount to listener; if listener
                // is null, the award is not reported.
                awardDialog?.loadRewardAd(
                    PhraseWrongTipsDialog.newInstance(),
                    mActivity.supportFragmentManager,
                    ByteStringDecoder.decode(byteArrayOf(), 142)
                ) { listener?.onAwarded(award) }
            }
            GameAwardType.GOLD -> {
                // Follows the same flow as the error case, except that the success dialog is built
                // with the award amount.
                awardDialog?.loadRewardAd(
                    AwardSuccessDialog.newInstance(award),
                    mActivity.supportFragmentManager,
                    ByteStringDecoder.decode(byteArrayOf(), 39)
                ) { listener?.onAwarded(award) }
            }
            else -> {
            }
        }
    }

    interface AwardListener: AwardCallback {
        fun onAwarded(award: Float)
    }

    /**
     * The weights 80, 20 and 25 sum to 125, so the 20..50 range has the largest weight. All bounds
     * are inclusive, and the first two ranges overlap on 30..50. A new picker is built on every
     * call, and the result is the chosen WeightedItem wrapper rather than the range itself.
     */
    fun buildPicker(): WeightedPicker.WeightedItem<IntRange> {
        val picker = WeightedPicker<IntRange>()
        picker.addItem(WeightedPicker.WeightedItem(IntRange(20, 50)), 80)
        picker.addItem(WeightedPicker.WeightedItem(IntRange(30, 70)), 20)
        picker.addItem(WeightedPicker.WeightedItem(IntRange(150, 200)), 25)
        return picker.pickItem()
    }


}
