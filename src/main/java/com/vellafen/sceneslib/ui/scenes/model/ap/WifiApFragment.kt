/*
 * Runs a staged scene that shows a list of access-point items behind Lottie animations, gated on
 * whether the app may write system settings. onAttach decides the gate. On API 23+ without the
 * grant it registers a result launcher and stores an AppSettingsLauncher both here and as the
 * shared view model's timeoutTask. Otherwise it posts WifiApListEvent(true). onStartStep then runs
 * four ordered steps through StepRunner: failure shows a toast and reports false, and success
 * plays a one-shot animation.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter as ItemTypeAdapter
import app.core.state.WifiApEvent.WifiApListEvent
import app.core.state.WifiApEvent.WifiApStateEvent
import app.core.lib.android.base.helper.StepRunner
import app.core.lib.android.base.host.AppComponentHolder
import app.framework.base.core.common.page.HostActivity
import androidx.recyclerview.widget.DefaultItemAnimator as FixedItemAnimator
import app.common.ui.text.span.style.TextStyler
import app.model2.ActionConsumer
import app.feature.scenes.R
import app.config.model.Token
import app.scenes.adapter.SecurityCheckAdapter
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory as ScenesViewModelFactory
import app.scenes.wifiap.ui.AppSettingsLauncher
import app.scenes.wifiap.ui.BooleanResultCallback
import app.scenes.wifiap.ui.ConfirmDialogFragment
import app.scenes.wifiap.ui.MinusOneFilter
import app.scenes.wifiap.ui.PermissionObserver
import app.scenes.wifiap.ui.ResultCallback
import app.scenes.wifiap.ui.VisibilityObserver
import app.scenes.wifiap.ui.WifiApObserver
import app.scenes.wifiap.ui.ApStateCheckCoroutine
import app.scenes.wifiap.ui.WifiApViewModel
import app.lottie.codec.Base64Decoder
import app.kit.common.util.ext.fragment.toast
import com.vellafen.sceneslib.ui.LottieFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class WifiApFragment : LottieFragment<app.feature.scenes.databinding.ScenesLayoutApShareBinding, ScenesViewModel>() {

    /**
     * Scoped to the activity rather than the fragment, so its LiveData outlives this view and is
     * the same instance handed to ResultCallback in onAttach.
     */
    val shareViewModel: WifiApViewModel by lazy { ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java) }
    val adapter: ItemTypeAdapter by lazy {
        ItemTypeAdapter().apply {
            // Only Token items are registered, so no other item type in the list has a binder
            // registered on this adapter.
            register(Token::class, SecurityCheckAdapter())
        }
    }

    val binding get() = mBinding
    /**
     * Set from outside. onLoadingChanged forwards each loading flag to it, and nothing happens
     * while it is null.
     */
    var resultCallback: ActionConsumer<Boolean>? = null
    /**
     * Non-null only when onAttach found the write-settings grant missing on API 23+. The first
     * start step uses it to decide whether to ask for confirmation.
     */
    private var writeSettingsLauncher: AppSettingsLauncher? = null

    override fun onLoadingChanged(loading: Boolean) {
        resultCallback?.accept(loading)
    }


    companion object {

        init {
            // decoded once at class load; the result is not used
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 205)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_layout_ap_share
    }

    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {

        // The styled tip is set only when the colour text is non-empty, since Color.parseColor
        // throws IllegalArgumentException on text it cannot parse.
        val tipColor = Base64Decoder.decode(byteArrayOf(), 252)
        if (tipColor.isNotEmpty()) {
        val string = TextStyler.styleText(ooOoooO_2.o0oOo0O0(byteArrayOf(), 156), arrayOf(),
            Color.parseColor(tipColor))
        mBinding.contentInclude.tipText.text = string
        }

        // Observed with this fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        mModel.adLoadedLiveData.observe(this, VisibilityObserver<Boolean>(this))

        mBinding.toolbar.title = mModel.sceneStyle.title

        // Under any activity that is not a HostActivity the cast yields null and the click does
        // nothing.
        mBinding.toolbar.setNavigationOnClickListener {
            (activity as? HostActivity)?.exit()
        }
    }

    override fun onStartStep(consumer: ActionConsumer<Boolean>) {
        // The loop animation starts before any step runs, so it plays while the steps wait on the
        // dialog, the permission result and the state check.
        mModel.playLoopAnimation(mBinding.lottieView, consumer)
        StepRunner.runner(scope) {

            failAction = Runnable {
                toast(Base64Decoder.decode(byteArrayOf(), 220))
                consumer.accept(false)
            }

            successAction = Runnable {
                mModel.playOnceThen(mBinding.lottieView, consumer)
            }

            // Without a launcher the grant is already present or the API is below 23, so this step
            // resumes at once. Otherwise the dialog result is mapped by MinusOneFilter and passed
            // to BooleanResultCallback, which holds this step and resumes it.
            step {
                if (writeSettingsLauncher == null) {
                    resume(true)
                } else {
                    ConfirmDialogFragment
                        .newInstance()
                        .showForResult(childFragmentManager, ooOoooO_2.o0oOo0O0(byteArrayOf(), 214))
                        .map(MinusOneFilter.INSTANCE)
                        .subscribeBy(onNext = BooleanResultCallback(this))
                }
            }

            step {
                // Runs the launcher stored in onAttach, if any, and then waits for isLoading to
                // report through PermissionObserver, which receives this step.
                shareViewModel.timeoutTask?.run()
                shareViewModel.isLoading.observe(this@WifiApFragment, PermissionObserver(this@WifiApFragment,this))
            }

            step {

                // Tells the scene's permission callback, if set, that permission is granted before
                // the list is filled.
                mModel.requireScene().permissionCallback?.invoke(true)

                shareViewModel.fakeApList()

                mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                (mBinding.recyclerView.itemAnimator as? FixedItemAnimator
                    ?: FixedItemAnimator().also { mBinding.recyclerView.itemAnimator = it }).apply {
                    this.supportsChangeAnimations = false
                }
                mBinding.recyclerView.itemAnimator = null
                mBinding.recyclerView.adapter = adapter

                // pages updates are rendered by WifiApObserver under this fragment's lifecycle.
                // The step resumes right after wiring rather than waiting for data.
                shareViewModel.pages.observe(this@WifiApFragment, WifiApObserver<Any>(this@WifiApFragment))

                resume(true)
            }

            step {
                // ApStateCheckCoroutine receives this step, so the runner finishes only when that
                // check resumes it.
                this@WifiApFragment.scope.launch {
                    ApStateCheckCoroutine(this@WifiApFragment, this@step)
                }
            }

        }

    }

    override fun onRunStep(consumer: ActionConsumer<Boolean>) {
        // Run and end phases pass the consumer on, so their completion is reported by the view
        // model's animation call.
        mModel.playAnimationThen(mBinding.lottieView, consumer)
    }

    override fun onEndStep(consumer: ActionConsumer<Boolean>) {
        mModel.playSceneOnce(mBinding.lottieView, consumer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reset to a not-loading state before the grant check. A WifiApListEvent replaces it below
        // unless the grant is missing.
        shareViewModel.isLoading.value = WifiApStateEvent(false)
        writeSettingsLauncher = if (Build.VERSION.SDK_INT >= 23) {
            val application = AppComponentHolder.baseAppComponent.application
            if (!Settings.System.canWrite(application)) {
                // registerForActivityResult must be called before the fragment is created, which
                // is why it happens here in onAttach.
                val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                    ResultCallback(shareViewModel))
                // Also stored as timeoutTask, so the second start step can run it through the
                // shared view model.
                AppSettingsLauncher(application,launcher).also { shareViewModel.timeoutTask = it }
            } else {shareViewModel.isLoading.value = WifiApListEvent(true); null}
        } else {shareViewModel.isLoading.value = WifiApListEvent(true); null}
    }

}
