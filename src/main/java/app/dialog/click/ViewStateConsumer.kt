/*
 * Updates the splash ad fragment as ad results arrive. It logs the status, then by status ordinal
 * either whitens the container and hides the image, or reports a code to the button observer and,
 * for 6 and 7, shows the dialog.
 */
package app.dialog.click

import android.graphics.drawable.ColorDrawable
import app.model2.ActionConsumer
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.lottie.codec.Base64Decoder
import app.lib.tracking.core.util.view.Analytics
import app.log.core.api.impl.logger.AdLogger

class ViewStateConsumer(val owner: SplashAdFragment) : ActionConsumer<AdResult<AdRequest>> {

    override fun accept(result: AdResult<AdRequest>) {
        if (Analytics.isLoggable(1)) {
            AdLogger.info(Base64Decoder.decode(byteArrayOf(), 91) + result.status)
        }

        // Branches follow the ordinal of the result status
        when (result.status.ordinal) {
            3 -> {
                val rawBinding = owner.binding
                // ColorDrawable(-1) is opaque white, since -1 is 0xFFFFFFFF.
                rawBinding.container.setBackgroundDrawable(ColorDrawable(-1))

                val iconBinding = owner.binding
                Analytics.hideView(iconBinding.imageView)
            }
            7 -> {
                if (Analytics.isLoggable(3)) {
                    AdLogger.debug(Base64Decoder.decode(byteArrayOf(), 108))
                }
                owner.btnObserver.notifyResult(-2)
                owner.showDialog()
            }
            6 -> {
                owner.btnObserver.notifyResult(-3)
                owner.showDialog()
            }
            // Ordinal 4 reports -1 but, unlike 6 and 7, shows no dialog; other ordinals do
            // nothing.
            4 -> owner.btnObserver.notifyResult(-1)
        }
    }
}
