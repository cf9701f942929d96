/*
 * Reacts to ad lifecycle results for an activity. Each incoming result is logged. An OPENED or
 * CLOSED status broadcasts an event carrying the presenter's parameters. A CLOSED status also
 * passes false to the main screen's updateAdState when the host is MainScreenActivity.
 */
package app.exitprompt

import androidx.fragment.app.FragmentActivity
import app.model2.ActionConsumer
import ad.slot.model.AdResult
import app.data.EventBroadcaster
import app.logging.DiagnosticLoggers
import app.lottie.codec.StringBuilderHelper
import app.lottie.strings.EncryptedStrings
import app.main.ui.MainScreenActivity

/**
 * Handler trạng thái quảng cáo cho activity — log, gửi sự kiện, cập nhật UI khi đóng
 */
class ActivityStateHandler<T>(
    private val presenter: ExitViewModel,
    private val activity: FragmentActivity,
) : ActionConsumer<T> {

    override fun accept(input: T) {
        // The cast throws ClassCastException if input is not an AdResult, so T only works when
        // callers pass that type.
        val coreConfig = input as AdResult
        val logBytes = byteArrayOf()
        StringBuilderHelper.decodeInPlace(logBytes, 13)
        DiagnosticLoggers.quaternaryTag().report("${ExitViewModel.tagPrefix} ${String(logBytes, Charsets.UTF_8)}$coreConfig")
        when (coreConfig.status) {
            AdResult.Status.OPENED -> {
                val keyBytes = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decrypt(keyBytes, 75, keyBytes, Charsets.UTF_8), presenter.getParams(),
                )
            }

            AdResult.Status.CLOSED -> {
                val keyBytes = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decrypt(keyBytes, 158, keyBytes, Charsets.UTF_8), presenter.getParams(),
                )

                //update UI
                if (activity is MainScreenActivity) {
                    // Only MainScreenActivity hosts get this UI update; other activities receive
                    // the broadcast alone.
                    activity.updateAdState(false)
                }
            }

            else -> Unit
        }
    }
}
