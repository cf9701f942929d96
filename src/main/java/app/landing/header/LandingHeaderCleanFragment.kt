/*
 * Shows a header whose title and subtitle come from the sceneStyle of the activity-scoped
 * ScenesViewModel, and fills both views in initView.
 */
package app.landing.header

import androidx.lifecycle.ViewModelProvider
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.feature.scenes.R
import app.feature.scenes.databinding.LandingHeaderCleanBinding
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory

class LandingHeaderCleanFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {

    /**
     * Scoping the provider to the activity returns the same ScenesViewModel instance to every
     * fragment of that activity that asks for it.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_clean
    }

    /**
     * Both casts throw ClassCastException unless the layout binds to LandingHeaderCleanBinding and
     * getViewModel returns ScenesViewModel.
     */
    override fun initView() {
        (mBinding as LandingHeaderCleanBinding).titleText.setText((mModel as ScenesViewModel).sceneStyle.title)
        (mBinding as LandingHeaderCleanBinding).subtitleText.setText((mModel as ScenesViewModel).sceneStyle.subtitle)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
