/*
 * Hosts one news tab whose index and category travel in an arguments Bundle written by Factory and
 * read back in initData. Each emission from the shared RequestBuilder listeners LiveData then
 * reveals the content view, but only on tab 0. The view model comes from the activity's
 * ViewModelProvider, and a child fragment kept in currentFragment is removed whenever the view is
 * torn down.
 */
package app.news.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.strings.StringDecoder
import app.logging.sink.Log2
import app.ui.screen.host.RequestBuilder
import app.ui.screen.host.ScreenRoute
import app.mvvm.base.ApiViewModel
import app.mvvm.base.ui.BaseMvvmFragment
import app.cache.util.FragmentReplacer
import app.news.feature.feed.R
import app.news.feature.feed.databinding.NewsFragmentContainerBinding
import app.lottie.codec.Base64Decoder

class NewsContainerFragment : BaseMvvmFragment<ViewDataBinding, ApiViewModel>() {
    var currentFragment: Fragment? = null
    var category: String = ""
    var tabIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_container
    }

    override fun initView() {
        (this.binding as NewsFragmentContainerBinding).contentView.visibility = View.VISIBLE
    }

    /**
     * Missing arguments fall back to tab 0 and an empty category; the keys come from the same
     * decoder calls Factory uses, so both must change together.
     */
    override fun initData() {
        this.tabIndex = this.arguments?.getInt(
            Base64Decoder.decode(byteArrayOf(), 107), 0
        ) ?: 0
        this.category = this.arguments?.getString(
            StringDecoder.decode(byteArrayOf(), 66), ""
        ) ?: ""
    }

    override fun initObserver() {
        RequestBuilder.instance.listeners.observe(viewLifecycleOwner, app.news.fragment.PageStateObserver(this))
    }

    class PageStateObserver(
        private val fragment: NewsContainerFragment
    ) : Observer<Any?> {
        /**
         * The emitted value is ignored, so any emission acts as a signal; other tabs keep the
         * visibility initView set.
         */
        override fun onChanged(state: Any?) {
            if (fragment.tabIndex == 0) {
                Log2.info(
                    ScreenRoute.instance, String(
                        byteArrayOf(
                            80, 49, -53, 110, -114, -94, -42, -82, -111,
                            72, 16, -80
                        )
                    ), fragment.category
                )
                (fragment.binding as NewsFragmentContainerBinding).contentView.visibility = View.VISIBLE
            }
        }
    }

    override fun createViewModel(): ApiViewModel {
        // Activity scope means the NewsViewModel outlives this fragment's view and is shared with
        // other callers in the same activity.
        return ViewModelProvider(this.requireActivity()).get(
            NewsViewModel::class.java
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.removeCurrentFragment()
    }

    fun removeCurrentFragment() {
        val fragment = this.currentFragment
        if (fragment != null) {
            FragmentReplacer.removeFragmentSafely(
                this.childFragmentManager,
                fragment
            )
        }
        // Cleared even when nothing was attached, so a second call does nothing.
        this.currentFragment = null
    }

    class Factory {
        /**
         * For example, invoke(0, "sports") yields a fragment that reads tabIndex 0 and category
         * "sports" in initData.
         */
        operator fun invoke(tabIndex: Int, category: String): NewsContainerFragment =
            NewsContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt(Base64Decoder.decode(byteArrayOf(), 107), tabIndex)
                    putString(StringDecoder.decode(byteArrayOf(), 66), category)
                }
            }
    }

    companion object {
        @JvmField
        val factory = Factory()

        // Runs the string decoder once when the class is loaded; the results are not kept.
        init {
            Base64Decoder.decode(byteArrayOf(), 33)
            StringDecoder.decode(byteArrayOf(), 173)
            StringDecoder.decode(byteArrayOf(), 114)
        }
    }
}
