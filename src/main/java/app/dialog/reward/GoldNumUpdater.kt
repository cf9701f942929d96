/*
 * Copies the award dialog's gold amount into its gold number view when run, so the update can be
 * posted as a Runnable.
 */
package app.dialog.reward

import app.lib.common.core.databinding.DialogAwardSuccessBinding

/**
 * Des: 设置金币数
 */
class GoldNumUpdater(val awardSuccessDialog: AwardSuccessDialog) : Runnable {

    override fun run() {
        val binding = awardSuccessDialog.binding as DialogAwardSuccessBinding
        val calculationResult = awardSuccessDialog.goldAmount
        binding.goldNumView.setGoldNum(calculationResult)
    }
}
