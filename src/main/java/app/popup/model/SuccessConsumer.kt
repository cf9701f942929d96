/*
 * Success path of DialogViewModel's fetch. It stores the parsed RewardConfig, takes progress from
 * its limit and loading from its enabled flag, then sets errorMessage to a decoded prefix followed
 * by progress.
 */
package app.popup.model

import app.lottie.codec.Base64Decoder
import app.reward.model.RewardConfig
import core.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class SuccessConsumer(owner: DialogViewModel) : Consumer<RewardConfig?> {
    private val owner: DialogViewModel

    @Throws(Throwable::class)
    override fun accept(t: RewardConfig?) {
        if (t != null) {
            owner.pageData = t
            owner.progress = t.limit
            owner.loading.value = owner.pageData.enabled
            owner.errorMessage.value = Base64Decoder.decode(byteArrayOf(), 215) + owner.progress + ""
        } else {
            owner.pageData = RewardConfig()
            owner.progress = owner.pageData.limit
            owner.loading.value = owner.pageData.enabled
            owner.errorMessage.value = StringDecoder.decode(byteArrayOf(), 141) + owner.progress + ""
        }
    }

    init {
        this.owner = owner
    }
}
