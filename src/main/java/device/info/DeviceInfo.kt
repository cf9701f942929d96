/*
 * Collects device attributes and a region value into string maps. The deviceInfo map is built
 * once, on first access, and then reused. collectInfo copies it into a new HashMap on each call
 * and adds the cached region and the country code. getCachedRegion keeps its answer in the shared
 * regionCache and picks one of two values by DelegatingController.isEnabled. getCountryCode reads
 * the region from the app context unless the channel and preference check blanks it.
 */
package device.info

import android.os.Build
import app.base.lib.common.component.holder.AppComponentHolder
import app.base.lib.common.storage.prefs.PreferenceStore
import app.base.lib.common.util.cache.RegionUtils
import app.base.lib.common.util.cache.TimedCache
import app.base.lib.region.codes.RegionCodes
import app.data.AppProxy
import app.device.props.SystemPropertyReader
import app.config2.DelegatingController
import app.device.DeviceChecks
import app.lottie.codec.Base64Decoder
import ext.core.util.lazy.LazyFactory
import support.text.StringDecoder
import java.util.Locale

/**
 * 设备信息类
 * 提供设备信息收集和区域判断功能
 */
class DeviceInfo {

    companion object {
        /**
         * 设备基本信息，首次访问时收集
         */
        val deviceInfo: Map<String, String> by LazyFactory.create {
            // LinkedHashMap keeps insertion order, so iterating it follows the order of the puts
            // below; if two keys were equal, the later put would replace the earlier value.
            val map = LinkedHashMap<String, String>()
            map[Base64Decoder.decodeBase64(byteArrayOf(), 2)] = Build.BRAND
            map[StringDecoder.decodeBytes(byteArrayOf(), 206)] = Build.MODEL
            map[Base64Decoder.decodeBase64(byteArrayOf(), 97)] = Build.VERSION.SDK_INT.toString()
            map[Base64Decoder.decodeBase64(byteArrayOf(), 250)] = SystemPropertyReader().readSystemProperty()
            map[Base64Decoder.decodeBase64(byteArrayOf(), 71)] = DeviceChecks.getDeviceInfo().deviceId
            map[StringDecoder.decodeBytes(byteArrayOf(), 199)] = AppProxy.getBrand()
            map
        }

        /**
         * 获取区域标识，结果在缓存中保留 30000 毫秒
         * @return 区域标识
         */
        fun getCachedRegion(): String {
            // A null or empty cached value counts as a miss, so an empty region is never served
            // from the cache.
            val regionFromCache = regionCache.get()
            return if (regionFromCache.isNullOrEmpty()) {
                val region = if (DelegatingController.isEnabled) Base64Decoder.decodeBase64(byteArrayOf(), 28)
                else Base64Decoder.decodeBase64(byteArrayOf(), 217)
                // The value is stored together with the current time, and the cache's lifetime is
                // measured from that time.
                regionCache.value = region
                regionCache.timestamp = System.currentTimeMillis()
                region
            } else {
                regionFromCache
            }
        }

        /**
         * 收集设备信息
         * @param filter 为 true 时原样使用地区代码
         * @return 设备信息Map
         */
        fun collectInfo(filter: Boolean): HashMap<String, String> {
            val map = HashMap<String, String>()
            // Any exception is printed and swallowed, so the caller gets whatever entries were
            // added before the failure, possibly none.
            try {
                map.putAll(deviceInfo)
                map.put(StringDecoder.decodeBytes(byteArrayOf(), 46), getCachedRegion())
                map.put(StringDecoder.decodeBytes(byteArrayOf(), 205), getCountryCode(filter))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return map
        }

        /**
         * 获取国家/地区代码
         * @param filter 为 true 时原样返回；否则只在包含指定地区代码时返回
         * @return 小写的国家/地区代码或空字符串
         */
        fun getCountryCode(filter: Boolean): String {
            val region = when {
                // 渠道匹配且记录值不超过 1000 时不读取地区
                StringDecoder.decodeBytes(byteArrayOf(), 59) == AppProxy.getChannel() &&
                        PreferenceStore.instance.getLong(StringDecoder.decodeBytes(byteArrayOf(), 121), 0L) <= 1000L -> ""
                else -> {
                    // The region is lowercased with the default locale, so the code checks in the
                    // unfiltered branch run against this lowercase form.
                    RegionUtils.regionFromContext(AppComponentHolder.baseAppComponent.getContext()).lowercase(Locale.getDefault())
                }
            }
            return if (filter) {
                region
            } else {
                // contains is a substring test, so a region that holds either code anywhere in it
                // is returned whole.
                if (region.contains(RegionCodes.primary()) || region.contains(RegionCodes.secondary())) {
                    region
                } else {
                    ""
                }
            }
        }
        /**
         * Shared by every caller through the companion object, with a 30000 ms lifetime.
         */
        val regionCache: TimedCache<String> = TimedCache(30_000L)
    }
}
