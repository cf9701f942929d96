// Stand-in for the vimedia SDK's ad cache manager: it keeps the load listeners the app registers
// by strategy name and the native data by ad id. No ad is ever loaded here, so none is ready.
package app.cache.core.manager

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

class AdCacheManager private constructor() {

    interface Loader {
        fun onSuccess(result: ADParam?)
        fun load()
        fun logRequest(param: ADParam?, next: CacheEntry?)
    }

    val listeners = HashMap<String, Loader?>()

    val nativeCache = HashMap<Int, NativeData?>()

    fun getReadyParam(positionName: String): ADParam? = null

    fun isADReady(positionName: String): Boolean = getReadyParam(positionName) != null

    companion object {
        private val instance = AdCacheManager()

        @JvmStatic
        fun getInstance(): AdCacheManager = instance
    }
}

interface CacheEntry {
    fun getValue(): Any?
}
