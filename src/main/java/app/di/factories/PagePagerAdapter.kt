package app.di.factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ads.config.model.AdConfig2
import app.kit.core.common.value.supply.ValueSupplier
import app.news.feed.listener.NewsFeedFragment as NewsTabFragment
import app.ui.screen.host.model.StringPair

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

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return NewsTabFragment.newInstance(StringPair(tab.getName(), tab.getCode()))
    }

}
