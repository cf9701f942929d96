/*
 * Shows a news page inside this fragment and reports that it was shown. When the view is set up,
 * it asks the shared PageFragmentHost for a page fragment and places it in the landing news
 * container through the child fragment manager. It then tracks an event that carries the current
 * scene's code. The view model is the activity-scoped ScenesViewModel, so this fragment reads the
 * scene state held at activity level.
 */
package app.landing.news

import androidx.lifecycle.ViewModelProvider
import app.cache.util.FragmentReplacer
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.scenes.ResourceIds
import app.scenes.SceneIds
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.ui.screen.host.PageFragmentHost
import lib.codec.StringDecoder

/**
 * Description: 落地页 -- 内容 -- 新闻
 */
class LandingNewsFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {


    override fun getLayoutId(): Int {
        return ResourceIds.scenes_fragment_landing_content_news
    }

    override fun getViewModel(): BaseViewModel {
        // The view model is scoped to the activity, so casting mModel to ScenesViewModel in
        // initView holds.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        val fragment = PageFragmentHost.instance.createFragment(0, StringDecoder.decodeBytes(byteArrayOf(), 125))
        // If createFragment returns null, nothing is shown and no event is tracked.
        fragment?.run {
            //替换展示
            FragmentReplacer.showFragment(
                this@LandingNewsFragment.childFragmentManager, this,
                SceneIds.landing_content_news,
                Base64Decoder.decodeBase64(byteArrayOf(), 231)
            )
            val state = (mModel as ScenesViewModel).requireScene()
            EventBroadcaster.track(StringDecoder.decodeBytes(byteArrayOf(), 73), HashMap<String, String>().apply {
                put(Base64Decoder.decodeBase64(byteArrayOf(), 219), Base64Decoder.decodeBase64(byteArrayOf(), 254))
                // Of the three tracked entries, only this value comes from runtime state: the code
                // of the scene item held by the view model.
                put(Base64Decoder.decodeBase64(byteArrayOf(), 124), state.getSceneItem().code)
                put(StringDecoder.decodeBytes(byteArrayOf(), 213), Base64Decoder.decodeBase64(byteArrayOf(), 11))
            })
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
