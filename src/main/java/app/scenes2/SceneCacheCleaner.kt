/*
 * Releases scene data by passing null to onDataReady of every landing view that ScenesManager
 * reports as visible. The release happens either right away or only when a stored timestamp is
 * stale. A single shared instance comes from the lazy companion.
 */
package app.scenes2

import android.util.Log
import app.lottie.codec.Base64Decoder
import app.storage.KvStore
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder

/**
 * 场景释放
 * 入口：releaseAllScenes、releaseIfStale
 */
class SceneCacheCleaner {

    /** 场景打开后置为 false */
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    // 對目前所有場景調用 onDataReady(null)
    fun releaseAllScenes() {
        val map = ScenesManager
            .getInstance()
            .getVisibleLandingViewsMap()

        Log.d(
            Base64Decoder.decodeBase64(byteArrayOf(), 105),
            Base64Decoder.decodeBase64(byteArrayOf(), 45) + map.size
        )

        map.forEach { (_, v) ->
            v.onDataReady(null)
        }
    }


    // networkOk 為 false 時直接釋放，否則按記錄時間判斷
    fun releaseIfStale(networkOk: Boolean) {
        if (networkOk) {
            // A missing key reads as 0L, so diff equals the current epoch time and the scenes are
            // released.
            val last = KvStore.instance.mmkv.decodeLong(StringDecoder.decodeBytes(byteArrayOf(), 172), 0L)
            // The threshold is 14,400,000 ms, and a stored time later than now gives a negative
            // diff and no release.
            val diff = System.currentTimeMillis() - last
            // 記錄時間比當前時間早超過 4 小時才釋放
            if (diff > 4 * 60 * 60 * 1000) releaseAllScenes()
        } else {
            releaseAllScenes()
        }
    }


    companion object {
        private val instanceLazy = lazy {
            SceneCacheCleaner()
        }

        fun getInstance() = instanceLazy.value
    }
}
