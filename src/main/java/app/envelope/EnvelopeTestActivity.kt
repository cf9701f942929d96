/*
 * Hosts a two-step screen: it makes the window draw edge to edge, hands a ConfigPayload from the
 * intent to the view model, then registers two steps with a StepRunner and runs it in
 * lifecycleScope. The first step renders into binding.container and tells the view model it was
 * shown; the second shows a fragment through supportFragmentManager. When the runner is
 * interrupted or completes, the same action sets finishEvent to true.
 */
package app.envelope

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.ui.step.lifecycle.ext.addStep
import app.ui.base.mvvm.BaseMvvmActivity
import app.scenes.module.ResourceIds
import app.scenes.module.databinding.ScenesActivityEnvelopeTestBinding
import app.scenes.module.feature.viewmodel.EnvelopeTestViewModel
import app.scenes.module.feature.viewmodel.EnvelopeViewModelFactory
import app.scenes.module.feature.viewmodel.callback.step.ContainerStepCallback
import app.scenes.module.feature.viewmodel.callback.step.FragmentStepCallback
import app.net.check.Logger
import app.config.model.ConfigPayload
import app.shared.core.step.base.helper.StepRunner
import app.util.reflect.call.helper.ReflectInvoker
import app.lottie.codec.Base64Decoder
import kotlinx.coroutines.launch
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class EnvelopeTestActivity : BaseMvvmActivity<ScenesActivityEnvelopeTestBinding, EnvelopeTestViewModel>() {
    /**
     * Getting the view model from the activity's viewModelStore scopes it to this activity, so it
     * survives configuration changes.
     */
    override fun createViewModel(): EnvelopeTestViewModel {
        return ViewModelProvider(viewModelStore, EnvelopeViewModelFactory()).get(EnvelopeTestViewModel::class.java)
    }
    override fun getLayoutId(): Int {
        return ResourceIds.scenes_activity_envelope_test
    }

    override fun initViews() {
        // 设置状态栏沉浸式
        window.apply {
            // 设置状态栏透明
            statusBarColor = Color.TRANSPARENT
            ReflectInvoker.invokeIntMethod(
                byteArrayOf(),
                232,
                decorView,
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )

            // 处理刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Assigning attributes back calls setAttributes, which makes the window apply the
                // edited cutout mode; this branch runs only on API 28 and above.
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is absent, getParcelableExtra returns null, and that null goes to
        // applyPayload unchanged.
        val payload = intent.getParcelableExtra<ConfigPayload>(ooOoooO_2.o0oOo0O0(byteArrayOf(), 92))
        viewModel.applyPayload(payload)


        val scope = lifecycleScope
        val runner = StepRunner(null)
        // 中断与完成时执行同一动作
        val finishAction = Runnable {
            Logger.logInfo(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 42),
                Base64Decoder.decodeBase64(byteArrayOf(), 110))
            viewModel.finishEvent.value = true
        }
        // Sharing one Runnable means observers of finishEvent cannot tell an interruption from a
        // normal completion.
        runner.onInterrupt = finishAction
        runner.onComplete = finishAction
        // The lambda's argument is wrapped in ContainerStepCallback and handed to the renderer.
        addStep(this, runner) {
            Logger.logInfo(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 104),
                Base64Decoder.decodeBase64(byteArrayOf(), 203))
            viewModel.obtainRenderer().render(this, binding.container, ContainerStepCallback(it))
            viewModel.onContainerShown()
        }
        addStep(this, runner) {
            Logger.logInfo(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 212),
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 29))
            viewModel.showFragment(
                supportFragmentManager,
                FragmentStepCallback(it)
            )
        }

        // All steps and callbacks are set before run starts, and lifecycleScope cancels the
        // coroutine when the activity is destroyed.
        scope.launch {
            runner.run()
        }
    }

    companion object {
        // 类加载时先调用一次解码器
        init {
            // This runs once, when the class is first initialized, and both return values are
            // discarded.
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 71)
            Base64Decoder.decodeBase64(byteArrayOf(), 41)
        }
    }
}
