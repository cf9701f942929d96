/*
 * Reacts to each ad result for the open-ad dialog. After logging, it dismisses the dialog when the
 * host activity is going away. Otherwise it forwards the result to the owner's callback and then
 * updates the dialog or the activity according to the status ordinal.
 */
package app.ad.dialog

import android.view.View
import app.model2.ActionConsumer
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.process.util.LogHelper
import app.base.activity.AdActivity
import app.lottie.codec.Base64Decoder
import support.strings.StringDecoder

class DialogSetupConsumer(val owner: OpenAdDialog) : ActionConsumer<AdResult<AdRequest>> {

    override fun accept(result: AdResult<AdRequest>) {
        val tag = StringDecoder.decode(byteArrayOf(), 107)
        val bytes = byteArrayOf()
        // XOR-chained decoding, from the last byte back to the first
        var index = bytes.size - 1
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        if (bytes.isNotEmpty()) bytes[0] = (177 xor bytes[0].toInt()).toByte()
        LogHelper.logInfo(
            tag,
            String(bytes, Charsets.UTF_8) + Base64Decoder.decode(byteArrayOf(), 184) + result
        )

        val act = owner.activity
        // A null activity makes both checks false, so the result is still handled.
        val withdrawn = act?.isFinishing == true || act?.isDestroyed == true
        if (withdrawn) {
            owner.dismissAllowingStateLoss()
            return
        }

        // The callback sees every result before the status branches run, including results that
        // then dismiss the dialog.
        owner.callback?.accept(result)

        // Branches follow the ordinal of the result status
        when (result.status.ordinal) {
            3 -> {
                val binding = owner.binding
                val container = binding.container
                container.visibility = View.GONE
                OpenAdDialog.getArgs(owner).viewHidden = true

                owner.binding.button.setOnClickListener(
                    DismissClickListener(owner)
                )
            }
            6, 7 -> {
                // Clearing the callback before dismissing keeps any later result from reaching it.
                owner.callback = null
                owner.dismissAllowingStateLoss()
            }
            // Only an AdActivity host is told to disallow closing; any other status ordinal
            // changes nothing.
            4 -> if (act is AdActivity) {
                act.setAllowClose(false)
            }
        }
    }
}
