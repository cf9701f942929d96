/*
 * Handles a dialog result. The positive button reports true. Any other result counts an attempt in
 * PermissionRequester, then either shows the rationale dialog again or reports false.
 */
package app.network.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.model2.ActionConsumer
import kotlin.jvm.internal.Lambda

class RetryCheckLambda(
    @JvmField val callback: ActionConsumer<Boolean>,
    @JvmField val activity: FragmentActivity
) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // A null result is treated the same as a negative or neutral button.
        if (p1 == null || p1 != DialogInterface.BUTTON_POSITIVE) {
            // The count is shared and never reset here. Starting from 0, the first refusal makes 1
            // and shows the dialog again, and the second makes 2.
            val i = PermissionRequester.requestCount + 1
            PermissionRequester.requestCount = i
            // Gives up after the second attempt
            if (i >= 2) {
                callback.accept(false)
            } else {
                PermissionRequester.showRationaleDialog(activity, callback)
            }
        } else {
            callback.accept(true)
        }
    }
}
