/*
 * Emits one Long, the milliseconds between two back-to-back clock reads, logging it through the
 * default settings first and then completing unless the subscriber has already disposed.
 */
package app.di.factories

import app.lottie.codec.Base64Decoder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Source — emits the time elapsed between two clock reads as a timing metric. */
object ElapsedTimeSource : ObservableOnSubscribe<Long> {

    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val start = System.currentTimeMillis()
        // Start and end are read one right after the other, so the value covers only the gap
        // between these two reads.
        val elapsed = System.currentTimeMillis() - start
        SettingsHolder.DEFAULT_SETTINGS.log(StringBuilder(
            Base64Decoder.decode(
                byteArrayOf(),
                155
            )
        ).append(elapsed).toString())
        if (!emitter.isDisposed) {
            emitter.onNext(elapsed)
            emitter.onComplete()
        }
    }
}
