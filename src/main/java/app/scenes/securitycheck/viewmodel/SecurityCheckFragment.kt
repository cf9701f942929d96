/*
 * Shows a security-check scene whose texts and Lottie animation follow two view models.
 * SecurityCheckViewModel is scoped to this fragment and supplies progress, retry count and task
 * data. ScenesViewModel is obtained from the host activity and drives the animation and scene
 * style. The host calls onStartStep, onRunStep and onEndStep, each with a callback that the
 * ScenesViewModel animation methods receive.
 */
package app.scenes.securitycheck.viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.SpanUtils
import app.model2.ActionConsumer
import app.process.util.FragmentNavigator
import app.lib.scenes.R
import app.lib.scenes.databinding.ScenesFragmentSecurityCheckBinding
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.scenes.task.TaskFragment
import app.strings.builder.helper.StringBuilderDecoder
import app.strings.codec.bytes.impl.ByteStringDecoder
import app.common.ui.text.span.style.TextStyler
import com.vellafen.sceneslib.ui.LottieFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.util.Locale

class SecurityCheckFragment : LottieFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    /**
     * Built lazily with this fragment as owner, so its state is cleared with the fragment, not the
     * activity.
     */
    val activityViewModel: SecurityCheckViewModel by lazy {
        ViewModelProvider(
            this,
            SecurityCheckViewModelFactory()
        )[SecurityCheckViewModel::class.java]
    }

    override fun getLayoutId() = R.layout.scenes_fragment_security_check
    /**
     * Scoping to requireActivity() lets this ScenesViewModel outlive the fragment; calling it
     * before attachment throws.
     */
    override fun getViewModel(): BaseViewModel = ViewModelProvider(
        requireActivity(),
        ViewModelFactory()
    )[ScenesViewModel::class.java]

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()

        // The formatted progress is followed by a percent sign, and only the formatted part is
        // passed as a keyword to be set to size 36.
        activityViewModel.progress.observe(viewLifecycleOwner) { progress ->
            val progressText = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 63), progress)
            val displayText = "$progressText" +
                "%"
            binding.progressText.text = SpanUtils.setTextSizeForKeywords(
                text = displayText,
                keywords = arrayOf(progressText),
                size = 36
            )
        }

        // Rebuilds the whole count label on each new retry value, with the count between two fixed
        // pieces of text.
        activityViewModel.retryCount.observe(viewLifecycleOwner) { retryLeft ->
            val countText = binding.countText
            countText.text = StringBuilderDecoder.startBuilder(byteArrayOf(), 36, countText)
                .append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 162))
                .append(retryLeft)
                .append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 25))
                .toString()
        }
    }
    /**
     * Casts on every access, so it is valid only while mBinding holds this layout's binding.
     */
    val binding get() = mBinding as ScenesFragmentSecurityCheckBinding
    var loadingListener: ActionConsumer<Boolean>? = null

    /**
     * With no listener set, loading changes are dropped.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        loadingListener?.accept(isLoading)
    }

    override fun initView() {
        val fullText = ooOoooO_2.o0oOo0O0(byteArrayOf(), 30)
        val descColor = ByteStringDecoder.decode(byteArrayOf(), 48)
        // Color.parseColor throws on an empty string, so styling is skipped and the description
        // keeps its default text.
        if (descColor.isNotEmpty()) {
        val styledDesc = TextStyler.styleText(
            fullText,
            arrayOf(ooOoooO_2.o0oOo0O0(byteArrayOf(), 149)),
            Color.parseColor(descColor)
        )
        binding.headerLayout.descText.text = styledDesc
        }
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, ButtonVisibilityObserver<Boolean>(this))

        binding.titleBar.backgroundView.apply {
            setBackgroundResource(android.R.color.transparent)
        }
        binding.titleBar.toolbar.setTitle((mModel as ScenesViewModel).getSceneStyle().code)
        binding.titleBar.toolbar.setNavigationIcon(null)
    }

    /**
     * The loop animation runs while the task reports progress; once now reaches last - 1 (for
     * example now 4 with last 5), a single play follows and then the callback.
     */
    override fun onStartStep(callback: ActionConsumer<Boolean>) {
        (mModel as ScenesViewModel).playLoopAnimation(binding.lottieView, callback)
        (mModel as ScenesViewModel).runTask(activityViewModel.getTaskData()) { last, now, success ->
            if (now >= last - 1) {
                (mModel as ScenesViewModel).playOnceThen(binding.lottieView, callback)
            }
        }
    }

    override fun onRunStep(callback: ActionConsumer<Boolean>) {
        // A retry count not yet set counts as zero in the subtitle.
        val retryLeft = activityViewModel.retryCount.value ?: 0
        val sceneStyle = (mModel as ScenesViewModel).getSceneStyle()
        val builder = StringBuilder()
        StringBuilderDecoder.appendWithCount(byteArrayOf(), 107, builder, retryLeft)
        sceneStyle.subtitle = builder.append(ByteStringDecoder.decode(byteArrayOf(), 153)).toString()

        (mModel as ScenesViewModel).playAnimationThen(binding.lottieView, callback)
    }

    override fun onEndStep(callback: ActionConsumer<Boolean>) {
        activityViewModel.getTaskData()
        // The task screen is placed in task_layout through the child manager, so it lives and dies
        // with this fragment.
        FragmentNavigator.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        (mModel as ScenesViewModel).playSceneOnce(binding.lottieView, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Decodes once on class load; the result is unused.
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 159)
        }
    }
}
