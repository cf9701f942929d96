package ads.config.helper

import app.core.ad.common.data.repo.AdConfigRepository
import app.res.drawable.Manager

/** Loads the SDK's ad config into [AdConfigRepository]. */
class LoadAdConfig {
    fun load() {
        Manager.instance().adConfig?.let { AdConfigRepository.getInstance().adConfigJob.set(it) }
    }
}
