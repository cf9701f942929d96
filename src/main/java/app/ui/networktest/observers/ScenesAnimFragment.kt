/*
 * Drives an animated scene through start, run and end steps, and each step passes its Boolean
 * callback on to a ScenesViewModel animation helper. The view model is fetched from the activity,
 * and the fragment casts mModel and mBinding to their concrete types at every use. The start step
 * plays a looping animation and runs the scene task at the same time. When the task reports its
 * last step, it switches to a play-once animation. The end step either embeds a TaskFragment or
 * shows a status line, depending on whether the scene supplies an extra view.
 */
package app.ui.networktest.observers

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.codec.strings.runtime.decoder.StringDecoder
import app.codec.text.runtime.builder.TextBuilders
import app.ui.base.mvvm.BaseViewModel
import app.model2.ActionConsumer
import app.model2.TripleConsumer
import app.core.scenes.ResourceIds
import app.core.scenes.SceneIds
import app.core.scenes.databinding.ScenesFragmentScenesAnimBinding
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.scenes.task.TaskFragment
import app.process.util.FragmentNavigator
import app.ui.text.span.style.SpanStyler
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.ui.LottieFragment
import support.codec.StringCodec

class ScenesAnimFragment : LottieFragment<ScenesFragmentScenesAnimBinding, BaseViewModel>() {

    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringCodec.decode(byteArrayOf(), 101)
        }
    }

    /**
     * Receives every loading change from onLoadingChanged; while it is null, those changes are
     * dropped.
     */
    var loadingCallback: ActionConsumer<Boolean>? = null

    override fun onLoadingChanged(loading: Boolean) {
        loadingCallback?.accept(loading)
    }

    override fun getLayoutId(): Int = ResourceIds.scenes_fragment_scenes_anim

    /**
     * Scoping to requireActivity() lets fragments of the same activity share one ScenesViewModel,
     * which every later cast of mModel depends on.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val titleColor = StringDecoder.decode(byteArrayOf(), 30)
        // Color.parseColor throws IllegalArgumentException on input it cannot parse, so an empty
        // decoded color skips the highlighted title entirely.
        if (titleColor.isNotEmpty()) {
        val string: SpannableString = SpanStyler.highlight(
            StringDecoder.decode(byteArrayOf(), 69),
            arrayOf(),
            Color.parseColor(titleColor)
        )
        val titleText: TextView = (mBinding as ScenesFragmentScenesAnimBinding).titleInclude.titleText
        titleText.text = string
        }

        (mModel as ScenesViewModel).adLoadedLiveData.observe(viewLifecycleOwner, TimeoutHintObserver<Boolean>(this))

        // The toolbar is made transparent and loses its navigation icon, so only the scene title
        // from sceneStyle shows.
        val toolbarLayout: View = (mBinding as ScenesFragmentScenesAnimBinding).toolbarInclude.toolbarLayout
        toolbarLayout.setBackgroundResource(android.R.color.transparent)
        val toolbar: Toolbar = (mBinding as ScenesFragmentScenesAnimBinding).toolbarInclude.toolbar
        toolbar.title = (mModel as ScenesViewModel).sceneStyle.title
        toolbar.navigationIcon = null
    }

    /**
     * The same callback goes to the looping animation and later to playOnceThen, so both animation
     * paths report through it.
     */
    override fun onStartStep(callback: ActionConsumer<Boolean>) {
        val model = mModel as ScenesViewModel
        val animationView: LottieAnimationView = (mBinding as ScenesFragmentScenesAnimBinding).animationView
        model.playLoopAnimation(animationView, callback)

        val taskModel = mModel as ScenesViewModel
        // With total = 5, this fires once current reaches 4; with total = 1, it fires on the first
        // report. Any report at or past the last step calls playOnceThen again.
        val progressListener = object : TripleConsumer<Int, Int, Boolean> {
            override fun accept(total: Int, current: Int, flag: Boolean) {
                // 进度到达最后一步时切换动画
                if (current >= total - 1) {
                    (mModel as ScenesViewModel).playOnceThen(
                        (mBinding as ScenesFragmentScenesAnimBinding).animationView,
                        callback
                    )
                }
            }
        }
        // The extra view passed here may be null; onEndStep checks for that same case.
        taskModel.runTask(taskModel.requireScene().createExtraView(), progressListener)
    }

    /**
     * The status line is the scene title followed by a decoded suffix, set before the run
     * animation starts.
     */
    override fun onRunStep(callback: ActionConsumer<Boolean>) {
        val statusText = (mBinding as ScenesFragmentScenesAnimBinding).statusText
        statusText.text = TextBuilders.newBuilder(byteArrayOf(), 166, statusText)
            .append((mModel as ScenesViewModel).sceneStyle.title)
            .append(StringCodec.decode(byteArrayOf(), 154))
            .toString()

        (mModel as ScenesViewModel).playAnimationThen(
            (mBinding as ScenesFragmentScenesAnimBinding).animationView,
            callback
        )
    }

    override fun onEndStep(callback: ActionConsumer<Boolean>) {
        // A non-null extra view selects the embedded task page; otherwise only the status text is
        // shown, and the two views' visibilities are swapped to match.
        if ((mModel as ScenesViewModel).requireScene().createExtraView() != null) {
            // 有场景数据时在 task_layout 中显示任务页面
            (mBinding as ScenesFragmentScenesAnimBinding).statusText.visibility = View.GONE
            (mBinding as ScenesFragmentScenesAnimBinding).fragmentContainer.visibility = View.VISIBLE
            // Using childFragmentManager ties the TaskFragment's lifecycle to this fragment.
            FragmentNavigator.showFragment(
                childFragmentManager,
                TaskFragment(),
                SceneIds.task_layout,
                ""
            )
        } else {
            (mBinding as ScenesFragmentScenesAnimBinding).statusText.visibility = View.VISIBLE
            (mBinding as ScenesFragmentScenesAnimBinding).fragmentContainer.visibility = View.GONE
            // In this branch, the status reads as the scene title followed by one fixed character,
            // and playSceneOnce then runs in both branches.
            val statusText = (mBinding as ScenesFragmentScenesAnimBinding).statusText
            statusText.text = TextBuilders.createBuilder(byteArrayOf(), 51, statusText)
            .append((mModel as ScenesViewModel).sceneStyle.title)
            .append('\u4e2d')
            .toString()
        }

        (mModel as ScenesViewModel).playSceneOnce(
            (mBinding as ScenesFragmentScenesAnimBinding).animationView,
            callback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
