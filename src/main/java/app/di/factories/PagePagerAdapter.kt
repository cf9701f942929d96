package app.di.factories

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ads.config.model.AdConfig2
import app.kit.core.common.value.supply.ValueSupplier

class PagePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: List<TabEntry>,
    val valueSupplier: ValueSupplier,
    val adConfig: AdConfig2,
    val enabled: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return tabs.size
    }

}
