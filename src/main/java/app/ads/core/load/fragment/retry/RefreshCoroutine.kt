package app.ads.core.load.fragment.retry

import app.ads.core.load.config.cache.CacheOption

fun RefreshCoroutine(store: RefreshingAdLoader, param: CacheOption): suspend () -> Unit = {
    if (param.fetch()) {
        store.submitReport(store.createReport(null))
    }
}
