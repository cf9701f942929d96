/*
 * Shows a news tab whose content depends on DramaSdk being initialised. initData reads the tab
 * index, reveals the content view and starts DramaSdk.init when initCallbacks does not yet hold
 * true; initObserver then watches initCallbacks so tab 0 shows its content view once
 * initialisation reports success. The view model is scoped to this fragment, so each instance gets
 * its own NewsDetailViewModel.
 */
package app.news.fragment.tt

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.strings.StringDecoder
import app.mvvm.base.ApiViewModel
import app.mvvm.base.ui.BaseMvvmFragment
import app.news.feature.feed.R
import app.news.feature.feed.databinding.NewsFragmentTtBinding
import app.drama.sdk.DramaSdk
import app.lottie.codec.Base64Decoder

class TtNewsFragment : BaseMvvmFragment<ViewDataBinding, ApiViewModel>() {
    @JvmField
    var tabIndex: Int = 0

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(
            NewsDetailViewModel::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_tt
    }

    override fun initView() {}

    override fun initData() {
        // The current field value is the default, so a missing key or Bundle leaves tabIndex
        // unchanged instead of resetting it to 0.
        this.tabIndex = this.arguments?.getInt(
            Base64Decoder.decode(byteArrayOf(), 222), tabIndex
        ) ?: tabIndex
        this.arguments?.getString(
            Base64Decoder.decode(byteArrayOf(), 210), ""
        )

        (this.binding as NewsFragmentTtBinding).contentView.visibility = View.VISIBLE

        // Null counts as not initialised, so init runs until the SDK has reported true.
        if (!(DramaSdk.initCallbacks.value ?: false)) {
            val context: Context = this.requireContext()
            DramaSdk.init(context)
        }
    }

    override fun initObserver() {
        DramaSdk.initCallbacks.observe(
            this.viewLifecycleOwner,
            app.news.fragment.tt.NewsTabSwitchObserver(this))
    }

    class NewsTabSwitchObserver(
        private val fragment: TtNewsFragment
    ) : Observer<Boolean?> {
        /**
         * False or null leave visibility as it is; tabs other than 0 ignore the signal entirely.
         */
        override fun onChanged(success: Boolean?) {
            if (fragment.tabIndex == 0) {
                if (success == true) {
                    (fragment.binding as NewsFragmentTtBinding).contentView.visibility = View.VISIBLE
                }
            }
        }
    }

    class Factory

    companion object {
        @JvmField
        val factory = Factory()

        // Runs the string decoder once when the class is loaded; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 173)
            Base64Decoder.decode(byteArrayOf(), 56)
            Base64Decoder.decode(byteArrayOf(), 230)
        }
    }
}
