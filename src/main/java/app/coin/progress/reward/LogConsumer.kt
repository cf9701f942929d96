/*
 * Handles each ResultEvent by storing true under a decoded key in the shared KvStore, then logging
 * a decoded prefix plus txt through the callback's logger.
 */
package app.coin.progress.reward

import app.storage.KvStore
import game.codec.ByteStringDecoder
import game.data.ResultEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * 收到事件后写入标记并记录日志。
 */
class LogConsumer<T>(val callback: PageSizeManager, val txt: String) :
    Consumer<ResultEvent> {
    override fun accept(t: ResultEvent) {
        with(KvStore.instance.kv) {

            encode(ByteStringDecoder.decode(byteArrayOf(), 184), true)
            callback.createLogger().log(ByteStringDecoder.decode(byteArrayOf(), 235) + txt)
        }

    }
}
