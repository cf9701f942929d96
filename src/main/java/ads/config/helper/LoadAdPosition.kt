package ads.config.helper

import app.core.ad.common.data.repo.AdConfigRepository
import app.res.drawable.Manager

/** Loads the SDK's ad position config into [AdConfigRepository]. */
class LoadAdPosition {
    fun load() {
        Manager.instance().mmConfig?.let { AdConfigRepository.getInstance().adPositionJob.set(it) }
    }
}
