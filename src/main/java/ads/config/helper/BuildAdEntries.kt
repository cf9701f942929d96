package ads.config.helper

import ad.slot.model.support.AdIdentity
import ad.slot.model.support.EntryList
import app.ad.load.impl.RuleBuilder
import app.model2.Result2
import com.vimedia.core.kinetic.config.ADConfig

/** Turns the SDK's ad positions into the entry list the ad rules look slots up in. */
class BuildAdEntries(positions: List<ADConfig.Position>) {
    init {
        val entries = positions.map { AdIdentity(it.name, it.type, it.name) }
        RuleBuilder.instance().entries.set(Result2(0, null, EntryList(entries)))
    }
}
