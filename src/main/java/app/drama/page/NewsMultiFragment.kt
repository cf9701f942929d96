/*
 * Shows a set of news tabs whose content comes from an activity-scoped PageViewModel. initData
 * reads a URL and page type from the arguments, stores them on the view model along with a
 * listener looked up by that URL, then calls loadTab. loadTab shows the loading view and launches
 * work that either reuses cached headlines or fetches new ones, publishing the result to listData.
 * NewsTabsObserver receives that result, while the tab strip and ViewPager stay in step, and
 * resume and view-destroy events are passed on to the listener.
 */
package app.drama.page

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.core.api.news.R
import app.binding.NewsFragmentBinding
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.news.feed.listener.NewsFeedFragment as NewsTabFragment
import app.mvvm.base.ApiViewModel
import app.mvvm.base.ui.BaseMvvmFragment
import app.model2.Result2 as ApiResult
import app.ui.screen.host.RequestBuilder
import app.ui.screen.host.ScreenRoute
import app.ui.screen.host.model.StringPair
import com.google.android.material.tabs.TabLayout
import java.util.Objects
import androidx.fragment.app.FragmentPagerAdapter
import app.base.common.service.logging.info

class NewsMultiFragment : BaseMvvmFragment<NewsFragmentBinding, ApiViewModel>() {
    /**
     * The adapter is only built when pagerAdapter is first read, and it uses childFragmentManager
     * so its pages are nested inside this fragment.
     */
    private val pagerAdapterLazy = lazy { TabPagerAdapter(childFragmentManager) }

    /**
     * The view model is scoped to the activity, so it outlives this fragment's view; the later
     * casts to PageViewModel depend on the factory returning that type.
     */
    override fun createViewModel(): ApiViewModel =
        ViewModelProvider(requireActivity(), NewsMultiViewModelFactory())
            .get(PageViewModel::class.java)

    override fun getLayoutId(): Int =
        R.layout.news_fragment_news_multi

    override fun initData() {
        // If there are no arguments the URL is empty, and the page type on the next line falls
        // back to 0.
        val url = arguments?.getString(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 179), "") ?: ""
        val pageType = arguments?.getInt(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 121)) ?: 0
        val page = viewModel as PageViewModel
        val tag = ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 95)
        val builder = StringBuilder()
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0o0Oo(byteArrayOf(), 8, builder, url)
        ScreenRoute.info(
            tag,
            builder.append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 102)).append(pageType).toString()
        )
        page.apply {
            // type must be set before loadTab runs, because the launched work reads it to pick the
            // headline index.
            this.type = pageType
            this.url = url

            // 以 URL 取得 pageModel
            this.listener = RequestBuilder.instance.getParam(url)

            // 調用生命週期
            this.listener?.onCreate()
        }
        loadTab()
    }

    override fun initObserver() {
        (viewModel as PageViewModel).apply {
            // The observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and attached again when the view is recreated.
            listData.observe(viewLifecycleOwner, NewsTabsObserver(this@NewsMultiFragment))
        }
    }

    override fun initView() {
        binding.tabLayout.apply {
            val viewPager=binding.viewPager
            addOnTabSelectedListener(TabSelectedListener(viewPager))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorLayout.errorView.setOnClickListener(ReloadClickListener(this))
    }


    class TabSelectedListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored rather than changing the page.
            tab ?: return
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }


    /**
     * Behaviour 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the visible
     * page reaches the resumed state.
     */
    class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        @JvmField var tabs: List<StringPair>? = null

        /**
         * The pager has zero pages until tabs is assigned.
         */
        override fun getCount() = tabs?.size ?: 0

        override fun getItem(i: Int): Fragment = NewsTabFragment.newInstance(tabs?.get(i))
    }

    fun loadTab() {
        ScreenRoute.info(
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 115),
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 75) + this
        )
        // The loading view is shown and any earlier error view is hidden before each request,
        // including retries.
        binding.loadingView.visibility = View.VISIBLE
        binding.errorLayout.errorView.visibility = View.GONE

        val page = viewModel as PageViewModel

        page.apply {
            launch {
                val contentIndex = type
                // Cached news is used only when the last tab index matches the current news mode,
                // type is 0 and the cache is non-empty, and it is wrapped with code 0; every other
                // case fetches headlines for the type, so type 3 calls fetchHeadlines(3).
                val result = if (NewsCacheManager.instance.lastTabIndex == NewsLoadManager.instance.getNewsMode()) {
                    Objects.requireNonNull(RequestBuilder.instance)
                    if (contentIndex == 0) {
                        NewsCacheManager.instance.cachedNews?.takeIf { it.isNotEmpty() }?.let {
                            ApiResult(0, ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 27), it)
                        } ?: NewsLoadManager.instance.getCacheManager().fetchHeadlines(contentIndex)
                    } else {
                        NewsLoadManager.instance.getCacheManager().fetchHeadlines(contentIndex)
                    }
                } else {
                    NewsLoadManager.instance.getCacheManager().fetchHeadlines(contentIndex)
                }
                // Setting listData is what delivers the result to NewsTabsObserver.
                listData.value = result
            }
        }
    }

    val pagerAdapter: TabPagerAdapter
        get() = pagerAdapterLazy.value

    override fun onDestroyView() {
        // The listener lives on the activity-scoped view model, so onDestroy is sent to it each
        // time this view is torn down.
        super.onDestroyView()
        (viewModel as PageViewModel).apply {
            // 調用生命週期
            listener?.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as PageViewModel).apply {
            // 調用生命週期
            listener?.onResume()
        }
    }

    companion object {
        /**
         * These calls run once, when the companion object is first loaded, and their results are
         * discarded.
         */
        init {
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 30)
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 68)
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 220)
        }
    }
}
