/*
 * Builds a SessionResult from a SessionFragment's activity, session and account name, and from its
 * config when that config is enabled. A decoded message is logged first. The result is then
 * emitted once and the stream completes, unless the subscriber has disposed.
 */
package app.di.factories

import ads.config.model.AppIdHolder
import app.battery.lock.rx.ReportParams
import app.tracking.Analytics
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Source — emits the current session info snapshot from fragment state. */
class SessionSource<T>(private val fragment: SessionFragment) : ObservableOnSubscribe<SessionResult> {

    override fun subscribe(emitter: ObservableEmitter<SessionResult>) {
        val logger = ReportParams.getPrimaryTagCopy()
        val bytes = byteArrayOf()
        // Chained XOR decode of the message bytes
        var index = bytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 49).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        val holder = SessionResult(
            appContext = fragment.activity,
            uiEffectSink = FragmentClickHandler(Analytics.forActivity(fragment.activity)),
        )

        val configEnabled = fragment.config.isEnabled
        
        
        holder.session = fragment.session
        if (configEnabled) {
             // When the config is disabled, appIdHolder is not assigned here.
             holder.appIdHolder = AppIdHolder(fragment.config)
        }
        holder.accountName = fragment.accountName
        
        // Emission is skipped if the subscriber disposed while the result was being built.
        if (!emitter.isDisposed) {
            emitter.onNext(holder)
            emitter.onComplete()
        }
    }
}
