/*
 * Shows a landing screen whose style is picked at random once per instance from the options the
 * current solution and mode allow. View setup registers a back handler, themes the toolbar, titles
 * it from the view model's scene style, and asks the scene to fill two containers with the picked
 * style. The navigation button and back press both send a tracking event, route to a decoded path
 * if it is non-empty, then finish the host activity. The view model comes from the activity scope,
 * so its scene is shared across the activity.
 */
package app.scenes.landing.news

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.common.ui.theme.style.res.ThemeBackground
import app.core.scenes.ResourceIds
import app.core.scenes.databinding.FragmentLandingNewsBinding
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.ui.base.mvvm.BaseBindingFragment
import app.data.AppProxy
import app.data.EventBroadcaster
import app.nav.core.route.launcher.Router
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import support.text.StringDecoder

class NewsLandingFragment : BaseBindingFragment<FragmentLandingNewsBinding, ScenesViewModel>() {

    /**
     * Set at construction, so both show calls in initView get the same style, including when the
     * view is recreated.
     */
    private val landingStyle: ScenesLandingStyle

    init {
        // For example, with power optimizing and junk cleaning on and restricted mode active, the
        // result is SPEED or CLEAN with equal chance; an empty list falls back to DEFAULT.
        val pick = arrayListOf<ScenesLandingStyle>().apply {
            if (ScenesManager.solution.isPowerOptimize()) {
                add(ScenesLandingStyle.SPEED)
            }

            if (ScenesManager.solution.isCleanJunk()) {
                add(ScenesLandingStyle.CLEAN)
            }

            if (!AppProxy.isRestrictedMode()) {
                add(ScenesLandingStyle.NEWS)
            }
        }.randomOrNull(Random) ?: ScenesLandingStyle.DEFAULT

        landingStyle = pick
    }


    override fun getLayoutId(): Int = ResourceIds.scenes_fragment_landing_news

    override fun initView() {

        // No lifecycle owner is given, so this callback stays registered until it is removed.
        activity?.onBackPressedDispatcher?.addCallback(BackPressedCallback())

        mBinding.rlHeader.flToolbar.run {
            setBackgroundResource(ThemeBackground.getResId(requireContext()))

        }
        mBinding.rlHeader.tlTitle.run {
            // The title comes from the view model's style, not from landingStyle.
            title = mModel.sceneStyle.code
            setNavigationOnClickListener {
                trackLandingEvent()
                val path = Base64Decoder.decode(byteArrayOf(), 191)
                if (path.isNotEmpty()) Router.getInstance().build(path).navigation()
                requireActivity().finish()
            }
        }

        // requireScene is called once per container, and each call receives the same landingStyle.
        mModel.requireScene().showLandingFragment(
            requireActivity(),
            mBinding.flContainer,
            landingStyle
        )

        mModel.requireScene().showLandingPage(
            requireActivity(),
            mBinding.vContainer,
            landingStyle
        )

    }

    override fun initData() {
    }


    override fun getViewModel(): ScenesViewModel {
        // The activity-scoped provider returns the same instance to every fragment of this
        // activity.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BackPressedCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            trackLandingEvent()
            val path = Base64Decoder.decode(byteArrayOf(), 237)
            if (path.isNotEmpty()) Router.getInstance().build(path).navigation()
            requireActivity().finish()
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 10)
        }

        private fun NewsLandingFragment.trackLandingEvent() {
            val scene = mModel.requireScene()
            val sceneItem = scene.getSceneItem()
            val from = HashMap<String, String>()
            // Each code gets a trailing "+", so codes a and b give "a+b+".
            val sceneDetail = scene.sceneIds.joinToString("") {
                scene.getSceneCode(it) + "+"
            }
            // extra parameters depend on the scene's layout style
            when (scene.layoutId) {
                // Layout 202 adds a fixed pair, 201 adds the joined scene codes, and any other
                // layout adds neither.
                202 -> {
                    from[Base64Decoder.decode(byteArrayOf(), 181)] = StringDecoder.decode(byteArrayOf(), 153)
                }
                201 -> {
                    from[StringDecoder.decode(byteArrayOf(), 242)] = sceneDetail
                }
            }

            from[StringDecoder.decode(byteArrayOf(), 158)] = sceneItem.code
            from[Base64Decoder.decode(byteArrayOf(), 130)] = StringDecoder.decode(byteArrayOf(), 208)
            EventBroadcaster.track(Base64Decoder.decode(byteArrayOf(), 53), from)
        }
    }
}
