/*
 * Loads a cached post list for a subscriber. The JSON stored under the shared tag is read from the
 * disk store, parsed into PostInfo items and prepared. The list is emitted once, and its size is
 * logged afterwards. A missing or empty entry, or any thrown exception, becomes an error signal
 * instead.
 */
package app.di.factories

import app.battery.lock.rx.ReportParams
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import util.json.JsonUtils
import strings.codec.StringDecoder

/** Source — reads the cached post list from the key-value store, parses it and emits the typed list. */
object ListLoader : ObservableOnSubscribe<List<PostInfo>> {

    override fun subscribe(emitter: ObservableEmitter<List<PostInfo>>) {
        try {
            val kv = AppServices.diskKvLazy.value
            val tag = AppServices.tag
            // A NoSuchElementException thrown by get ends up in the catch block below.
            val cachedJson = kv.get(tag)

            if (cachedJson.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    val noSuchElement = NoSuchElementException(
                        StringBuilder()
                            .append(tag)
                            .append(StringDecoder.decodeBytes(byteArrayOf(), 134))
                            .toString()
                    )
                    // tryOnError returns false once the stream can no longer take an error, so the
                    // error goes to the global RxJava handler instead.
                    if (!emitter.tryOnError(noSuchElement)) {
                        RxJavaPlugins.onError(noSuchElement)
                    }
                }
                return
            }

            val posts = JsonUtils.fromJsonList(
                cachedJson,
                PostInfo::class.java
            )

            // Each post is prepared before it is emitted; a null parse result skips this step.
            if (posts != null) {
                for (post in posts) {
                    post.prepare()
                }
            }

            if (!emitter.isDisposed) {
                // A null parse result is sent as an empty list, so the subscriber still gets a
                // list before completion.
                val loaded = posts ?: emptyList()
                emitter.onNext(loaded)
                emitter.onComplete()
                val logger = ReportParams.getPrimaryTag()
                val bytes = byteArrayOf()
                // Chained XOR decode of the message bytes
                var index = bytes.size - 1
                while (index >= 1) {
                    val previous = index - 1
                    bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                    index = previous
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 215).toByte()
                logger.log(
                    StringBuilder()
                        .append(String(bytes, Charsets.UTF_8))
                        .append(StringDecoder.decodeBytes(byteArrayOf(), 75))
                        .append(loaded.size)
                        .append(']')
                        .toString()
                )
            }
        } catch (e: Exception) {
            // Errors raised after onComplete, such as during logging, cannot reach the subscriber
            // and go to the global handler.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
