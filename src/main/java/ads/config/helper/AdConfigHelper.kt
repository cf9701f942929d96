package ads.config.helper

import ad.slot.model.support.AdIdentity
import app.ad.load.impl.RuleBuilder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

/** Rules for ads the app keeps in its own ready cache. */
object AdConfigHelper {

    /** Whether ads of this slot's type are kept in the app's ready cache. */
    fun isCached(identity: AdIdentity): Boolean =
        RuleBuilder.instance().entryList()?.containsType(identity) == true

    fun updateStatus(param: ADParam, status: AdStatus) {
        if (status == AdStatus.SHOW_SUCCESS) param.onSelfShow()
    }

    fun toAdSource(param: ADParam): AdSource =
        AdSource.values().firstOrNull { it.name.equals(param.platformName, true) } ?: AdSource.UNKNOWN
}
