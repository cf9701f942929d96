/*
 * Contract for a single ad load task: it exposes its slot, priority and weight, accepts an ad,
 * reports status, and starts.
 */
package app.ad.loader.task

import ad.slot.model.support.AdIdentity
import app.ad.nativead.NativeAdWrapper
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdLoader {
    fun getSlotConfig(): AdIdentity
    val priority: Int
    fun setAd(ad: NativeAdWrapper?)
    fun onFinish(status: AdStatus, msg: String = "")

    fun getWeight(): Int

    fun start()
}
