/*
 * Drives the base LottieFragment's three steps. The start step plays a looping animation and
 * launches the device scan; the run step plays the animation and then hands on; the end step plays
 * the scene once. Each step passes its next consumer on, to the animation call or to the scan.
 * Loading changes go to the callback given to newInstance.
 */
package app.networkcheck.header

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.main.scenes.R
import app.main.scenes.databinding.ScenesFragmentNetworkCheckBinding
import app.model2.ActionConsumer
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.ui.base.mvvm.BaseViewModel
import com.vellafen.sceneslib.ui.LottieFragment
import kotlinx.coroutines.launch

/**
 * Network check scene page: plays the scene animation while the devices on the Wi-Fi network are
 * looked up; the devices found are kept in the activity's [NetworkCheckViewModel] for the landing header.
 */
class NetworkCheckFragment : LottieFragment<ScenesFragmentNetworkCheckBinding, BaseViewModel>() {

    var callback: ActionConsumer<Boolean>? = null

    /**
     * Lazy because requireActivity throws before the fragment is attached. This and getViewModel
     * both use the activity's provider, so the instances outlive this fragment.
     */
    val sharedViewModel: NetworkCheckViewModel by lazy {
        ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory())[NetworkCheckViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_check

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory())[ScenesViewModel::class.java]

    override fun initView() {
        mBinding.toolbar.title = (mModel as ScenesViewModel).sceneStyle.title
        (mModel as ScenesViewModel).adLoadedLiveData.observe(viewLifecycleOwner, BooleanVisibilityObserver<Boolean>(this))
    }

    override fun onStartStep(next: ActionConsumer<Boolean>) {
        // Cleared before the scan, so devices from an earlier run are not shown alongside this
        // run's.
        sharedViewModel.sceneList.value = emptyList()
        (mModel as ScenesViewModel).playLoopAnimation(mBinding.animationView, next)
        // Tied to the view's lifecycle, so the scan is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.scanWifiDevice(AnimationStarter(this@NetworkCheckFragment, next))
        }
    }

    override fun onRunStep(next: ActionConsumer<Boolean>) {
        (mModel as ScenesViewModel).playAnimationThen(mBinding.animationView, next)
    }

    override fun onEndStep(next: ActionConsumer<Boolean>) {
        (mModel as ScenesViewModel).playSceneOnce(mBinding.animationView, next)
    }

    override fun onLoadingChanged(loading: Boolean) {
        // A fragment not made through newInstance has no callback, and the change is dropped.
        callback?.accept(loading)
    }

    companion object {
        fun newInstance(callback: ActionConsumer<Boolean>) = NetworkCheckFragment().apply { this.callback = callback }

        fun bindingOf(fragment: NetworkCheckFragment) = fragment.mBinding

        /**
         * Without the JvmName, this extension would have the same JVM signature as
         * bindingOf(fragment) above, and the two would clash.
         */
        @JvmName("receiverBinding")
        fun NetworkCheckFragment.bindingOf() = mBinding
    }
}
