/*
 * Handles statuses reported while showing an ad. It logs the result with the phase label and
 * broadcasts an event for SHOW_SUCCESS, CLICK, CLOSE or ERROR. It then forwards the status to the
 * next consumer. Success, click and close events carry the presenter's parameters, while the error
 * event carries what the presenter builds from the failure reason.
 */
package app.exitprompt

import app.model2.ActionConsumer
import ad.slot.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.data.EventBroadcaster
import app.logging.DiagnosticLoggers
import app.lottie.codec.Base64Decoder
import app.lottie.codec.StringBuilderHelper
import app.lottie.strings.EncryptedStrings

/**
 * Handler cho status khi show ad — log, gửi sự kiện theo trạng thái, chuyển sang next
 */
class StatusDispatcher<T>(
    private val presenter: ExitViewModel,
    private val phase: String,
    private val next: ActionConsumer<AdStatus>,
) : ActionConsumer<T> {

    override fun accept(input: T) {
        // Input that is not an AdResult fails here with ClassCastException, before any logging or
        // forwarding happens.
        val status = input as AdResult<*>
        val logBytes = byteArrayOf()
        StringBuilderHelper.decodeInPlace(logBytes, 238)
        // The phase value sits between the decoded fragments, so each log line records which phase
        // produced this status.
        DiagnosticLoggers.quaternaryTag().report("${ExitViewModel.tagPrefix} ${String(logBytes, Charsets.UTF_8)}$phase${Base64Decoder.decode(byteArrayOf(), 12)}$status")
        when (status.status) {
            AdStatus.SHOW_SUCCESS -> {
                val keyBytes = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decrypt(keyBytes, 120, keyBytes, Charsets.UTF_8),
                    presenter.getParams(),
                )
            }

            AdStatus.CLICK -> {
                val keyBytes = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decrypt(keyBytes, 121, keyBytes, Charsets.UTF_8),
                    presenter.getParams(),
                )
            }

            AdStatus.CLOSE -> {
                val keyBytes = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decrypt(keyBytes, 242, keyBytes, Charsets.UTF_8),
                    presenter.getParams(),
                )
            }

            AdStatus.ERROR -> {
                val keyBytes = byteArrayOf()
                // Unlike the other branches, the payload here comes from reportImpressionFor
                // applied to the result's reason.
                EventBroadcaster.broadcast(
                    EncryptedStrings.decrypt(keyBytes, 163, keyBytes, Charsets.UTF_8),
                    presenter.reportImpressionFor(status.reason),
                )
            }

            else -> Unit
        }
        // This runs after the when for every status, including those with no broadcast, so the
        // chain always continues to next.
        next.accept(status.status)
    }
}
