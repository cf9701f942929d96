package app.feature.scene.notify.core.cache

import app.news.CacheOption
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The popup cards at hand, by key; [refreshJob] checks them again. */
class SceneCacheManager private constructor() {

    private val caches = ConcurrentHashMap<String, CacheOption>()

    var refreshJob: Job? = null

    fun get(key: String?): CacheOption? = key?.let { caches[it] }

    fun put(key: String, option: CacheOption) {
        caches[key] = option
    }

    /** Drops the cards that are no longer to be shown. */
    suspend fun refresh() {
        for ((key, option) in caches) {
            if (!option.checkShow(null)) {
                caches.remove(key, option)
            }
        }
    }

    companion object {
        private val shared by lazy { SceneCacheManager() }

        @JvmStatic
        fun getInstance(): SceneCacheManager = shared
    }
}

fun CacheRefreshTask(manager: SceneCacheManager): suspend CoroutineScope.() -> Unit = {
    manager.refresh()
}
