/*
 * Builds a speed header with an animation, the scene style's title and subtitle, and a shorter
 * container in one case. All the work happens in initView through the ScenesViewModel. That view
 * model is shared at activity scope, so the text follows whichever scene style it holds. initData
 * does nothing.
 */
package app.landing.header

import androidx.lifecycle.ViewModelProvider
import app.lib.scenes.databinding.LandingHeaderSpeedBinding
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class LandingHeaderSpeedFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return app.lib.scenes.R.layout.scenes_fragment_landing_header_speed
    }

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initData() {}

    override fun initView() {
        (mBinding as LandingHeaderSpeedBinding).animationView.apply {
            // The result becomes the animation only when it is non-empty, but playback below
            // starts either way.
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 75).takeIf { it.isNotEmpty() }?.let { setAnimation(it) }
            speed = 1f
            repeatCount = 1
            playAnimation()
        }
        (mBinding as LandingHeaderSpeedBinding).titleView.apply {
            // The title is set once here and does not follow later style changes.
            text = (mModel as ScenesViewModel).getSceneStyle().title
        }
        (mBinding as LandingHeaderSpeedBinding).subtitleView.apply {
            text = (mModel as ScenesViewModel).getSceneStyle().subtitle
        }
        // Type 10 scenes get a shorter header in mini mode
        if ((mModel as ScenesViewModel).getSceneStyle().type == 10 && ScenesManager.getInstance().isMiniMode()) {
            (mBinding as LandingHeaderSpeedBinding).container.apply {
                val params = layoutParams
                // Layout param heights are in pixels, so 300 is not scaled for screen density, and
                // requestLayout applies the new height.
                params.height = 300
                layoutParams = params
                requestLayout()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
