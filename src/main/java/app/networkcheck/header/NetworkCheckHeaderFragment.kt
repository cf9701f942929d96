/*
 * Builds a header screen whose view model comes from the activity's ViewModelProvider, so other
 * fragments of the same activity asking for NetworkCheckViewModel get the same instance.
 * initObserver watches sceneList and rewrites countText on each change, while initView sets
 * linkText's label, underlines it and, on a debounced click, navigates to a path computed at click
 * time.
 */
package app.networkcheck.header

import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.main.common.ui.debounceClicks
import app.network.ui.navigateWithPostcard as navigateWithParamAndCallback
import app.main.scenes.R
import app.main.scenes.databinding.FragmentNetworkCheckBinding

/**
 * Landing header: a count line fed by the activity-scoped view model and an underlined link.
 */
class NetworkCheckHeaderFragment : BaseBindingFragment<FragmentNetworkCheckBinding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.scenes_fragment_landing_header_network_check

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(
            requireActivity(),
            NetworkCheckViewModelFactory()
        ).get(NetworkCheckViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        (mModel as NetworkCheckViewModel).sceneList.observe(viewLifecycleOwner) { list ->
            mBinding.countText.text =
                "${ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 156)}${list?.size ?: 0}${oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 152)}"
        }
    }

    override fun initView() {
        val label = oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 58)
        mBinding.linkText.text = label

        // 加下划线
        val paint = mBinding.linkText.paint
        // Assigning replaces any paint flags already set instead of adding underline to them.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG

        mBinding.linkText.debounceClicks {
            // 点击后跳转
            val path = oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 158)
            // An empty path ends the click with no navigation.
            if (path.isEmpty()) return@debounceClicks
            navigateWithParamAndCallback(
                requireContext(),
                path,
                ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 216),
                ListArgumentSetter(this)
            )
        }

    }

    override fun initData() {}

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
