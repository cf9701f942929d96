/*
 * Singleton cache of loaded native ads, grouped by label. pickReadyAd prefers the highest-ecpm
 * unlocked wrapper for labels that AdConfigHelper reports as cached. Otherwise it wraps a ready
 * param from AdCacheManager. releaseStaleAds frees discarded wrappers once the manager no longer
 * reports the unit ready, then says whether a usable wrapper remains. getCandidates maps
 * RuleBuilder's id lists to slot entries.
 */
package ad.core.pool

import ads.config.helper.AdConfigHelper
import app.ad.load.impl.LabelProvider
import app.ad.load.impl.RuleBuilder
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.EntryList
import ad.load.log.info
import app.ad.nativead.NativeAdWrapper
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.cache.core.manager.AdCacheManager

internal class AdReadyCache {

    companion object {
        private val instanceHolder = lazy { AdReadyCache() }
        val instance: AdReadyCache by instanceHolder
    }

    /**
     * Keyed by AdIdentity.label. readyAds exposes this same mutable LinkedHashMap, which has no
     * synchronization of its own.
     */
    private val slotsByKey = LinkedHashMap<String, MutableList<NativeAdWrapper>>()

    val readyAds get() = slotsByKey
    
    fun pickReadyAd(adId: AdIdentity): NativeAdWrapper? {
        val cached = AdConfigHelper.isCached(adId)
        var result: NativeAdWrapper? = null
        if (cached) {
            val availableAds = getAdsByKey(adId.label)
            // maxByOrNull gives null for an empty list, for example when every wrapper is locked,
            // and that falls through to the AdCacheManager path. With ecpm values 3 and 5, the
            // wrapper at 5 is chosen.
            result = availableAds?.maxByOrNull { it.ecpm }
        }
        if (result == null) {
            // Returns null if the manager has no ready param for the unit. For cached labels, the
            // param is marked SHOW_SUCCESS before it is wrapped.
            val adParam = AdCacheManager.getInstance().getReadyParam(adId.adUnit) ?: return result
            if (cached) {
                AdConfigHelper.updateStatus(adParam, AdStatus.SHOW_SUCCESS)
            }
            result = NativeAdWrapper(adId, adParam)
        }
        return result
    }


    fun getAdsByKey(key: String): List<NativeAdWrapper>? {
        val list = slotsByKey[key] ?: return null
        val mayCanUse = mutableListOf<NativeAdWrapper>()
        list.forEach {
            // Only lockStatus 1 excludes a wrapper. When the key exists but every wrapper is
            // locked, the result is an empty list, not null.
            if (it.adParam.lockStatus != 1) {
                mayCanUse.add(it)
            }

        }
        return mayCanUse
    }

    fun isAdReady(adId: AdIdentity): Boolean {
        // 判断 ad 是否加载准备就绪
        val adUnit = adId.adUnit
        return AdCacheManager.getInstance().isADReady(adUnit)
    }

    /**
     * For labels that are not cached, the answer is just the manager's readiness. For cached
     * labels, a ready unit returns true at once. Otherwise discarded wrappers are freed, and the
     * result is true only if an unlocked wrapper is left.
     */
    fun releaseStaleAds(adId: AdIdentity): Boolean {
        if (AdConfigHelper.isCached(adId)) {
            if (!isAdReady(adId)) {
                // 如果无效了要回收
                val key = adId.label
                val orNull = slotsByKey[key]
                if (orNull?.isNotEmpty() == true) {
                    val iterator = orNull.iterator()
                    while (iterator.hasNext()) {
                        val naw = iterator.next()
                        if (naw.adParam.isDiscarded) {
                            val title = ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 217)
                            val builder = StringBuilder()
                            ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0o0Oo(byteArrayOf(), 1, builder, key)
                            LabelProvider.info(
                                title,
                                builder.append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 128)).append(naw.ecpm).toString()
                            )
                            // iterator.remove drops the freed wrapper without breaking the ongoing
                            // iteration over the same list.
                            naw.release()
                            iterator.remove()
                        }
                    }
                }

                // 有可用条件就继续下一步
                val ads = getAdsByKey(adId.label)?.isNotEmpty()
                return ads == true
            }
            return true
        } else {
            return isAdReady(adId)
        }
    }

    /**
     * checkMode 1 reads excludedIds, 2 reads loadedIds, and any other value reads includedIds.
     * Null means the chosen id list is empty. Labels with no matching entry are skipped, so the
     * result can still be an empty list.
     */
    fun getCandidates(cfg: EntryList, checkMode: Int): List<AdIdentity>? {
        val labels = when (checkMode) {
            1 -> RuleBuilder.instance().excludedIds
            2 -> RuleBuilder.instance().loadedIds
            else -> RuleBuilder.instance().includedIds
        }
        if (labels.isEmpty()) {
            return null
        }
        val result = ArrayList<AdIdentity>()
        for (label in labels) {
            val name = cfg.findEntry(label, checkMode) ?: continue
            result.add(name)
        }
        return result
    }

}
