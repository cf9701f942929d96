package app.ad.load.impl

import app.model2.ActionConsumer
import app.ui.host.api.Binder
import app.ui.host.api.Host
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest

/**
 * Ad source contract: requestAd binds a slot into a Host and may return null, while isReady,
 * setMuted and load return a Boolean; results arrive through the ActionConsumer callbacks.
 */
interface ViewQuery {
    fun requestAd(
        slot: AdRequest,
        viewSpec: Host,
        onResult: ActionConsumer<AdResult<AdRequest>>
    ): Binder?

    fun isReady(textMatch: String): Boolean

    fun setMuted(enabled: Boolean): Boolean

    fun load(
        textPattern: String,
        onResult: ActionConsumer<AdResult<AdRequest>>
    ): Boolean
}
