/*
 * Fragment for a one-key clean header that takes the activity-scoped ScenesViewModel and keeps a
 * lazily built list adapter for native ads.
 */
package app.landing.header

import androidx.lifecycle.ViewModelProvider
import app.model.AdKey
import app.nativead.NativeAdAdapter
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.feature.scenes.R
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

class LandingHeaderOneKeyCleanFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {

    /**
     * The lazy block runs only on first access. It builds a MultiTypeAdapter that renders AdKey
     * items with NativeAdAdapter and reports ad status to AdStatusConsumer. requireActivity throws
     * if that first access happens while the fragment is detached.
     */
    val viewModelLazy = lazy {
        MultiTypeAdapter().apply {
            @Suppress("UNCHECKED_CAST")
            register(
                AdKey::class as KClass<Any>,
                NativeAdAdapter(requireActivity(), AdStatusConsumer)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_one_key_clean
    }

    override fun initView() {
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
