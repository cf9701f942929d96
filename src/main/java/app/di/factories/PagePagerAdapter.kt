/*
 * Feeds a ViewPager2 with one news-feed fragment per tab entry, wiring each fragment's presenter
 * and view-model factory from a module built on that tab's code.
 */
package app.di.factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ads.config.model.AdConfig2
import android.content.Context
import app.core.ui.base.page.fragment.ActivityProvider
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

    override fun createFragment(position: Int): Fragment {
        // The lambda calls valueSupplier.get() only when the provider is invoked, and the cast to
        // Context throws if the supplier yields anything else.
        val module = NewsFeedModule(tabs[position].getCode(), ActivityProvider { valueSupplier.get() as Context })
        return NewsFeedFragment().apply {
            feedPresenter = PresenterFactory(PresenterModule(), FeedSourceFactory.InstanceHolder.INSTANCE).get()
            // feedPresenter has to be assigned first because this line reads it back from the same
            // fragment inside the apply block.
            viewModelFactory = NewsFeedFragment.ViewModelFactory(NewsCacheFactory(ModuleSourceFactory(module)).get(), feedPresenter, module.activityProvider)
        }
    }

}
