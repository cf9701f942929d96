/*
 * Error path of the fetch that DialogViewModel starts. It replaces pageData with a default
 * RewardConfig, derives progress and loading from it, sets errorMessage ending in progress, and
 * logs the error's message.
 */
package app.popup.model

import app.lottie.codec.Base64Decoder
import app.reward.model.RewardConfig
import core.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(owner: DialogViewModel) : Consumer<Any?> {
    private val owner: DialogViewModel

    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        val error = t as Throwable
        owner.pageData = RewardConfig()
        owner.progress = owner.pageData.limit
        owner.loading.value = owner.pageData.enabled
        owner.errorMessage.value = Base64Decoder.decode(byteArrayOf(), 240) + owner.progress + ""
        owner.logger.error(StringDecoder.decode(byteArrayOf(), 19) + error.message)
    }

    init {
        this.owner = owner
    }
}
