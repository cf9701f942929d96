/*
 * Drives a junk-clean scene in three animated steps, backed by two view models: a list model held
 * by this fragment and a ScenesViewModel from the activity, which other fragments of that activity
 * can share. initData loads a list into the list model, and initObserver mirrors its running total
 * into the size and unit texts. The start step shows the progress views, loops an animation and
 * runs tasks built from the list model's sections. The run and end steps hide those views; the run
 * step writes the total size into the scene subtitle, and the end step opens a TaskFragment in a
 * child container. Each step passes its action callback to a ScenesViewModel animation call.
 */
package app.scenes.junk

import android.graphics.Color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import app.model2.ActionConsumer
import app.model2.TripleConsumer
import app.scenes.task.TaskFragment
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.process.util.FragmentNavigator
import app.ui.base.mvvm.BaseViewModel
import app.lib.scenes.ResourceIds
import app.lib.scenes.SceneIds
import app.lib.scenes.databinding.JunkCleanBinding
import com.base.core.common.util.format.SizeFormatter
import app.common.ui.text.span.style.TextStyler
import app.strings.builder.core.StringAppender
import app.strings.codec.core.impl.StringCodec
import app.common.clean.core.data.junk.JunkDataSource
import support.strings.StringDecoder

class JunkCleanFragment : LottieFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    /**
     * Created lazily on first access, which is in initData, so the items set there and the totals
     * observed later come from this same fragment-scoped instance.
     */
    val sceneViewModel by lazy {
        ViewModelProvider(this, ListViewModelFactory())[ListViewModel::class.java]
    }
    /**
     * Loading changes are forwarded here; while it is null they are dropped.
     */
    var visibilityListener: ActionConsumer<Boolean>? = null
    override fun onLoadingChanged(loading: Boolean) {
        visibilityListener?.accept(loading)
    }

    override fun getLayoutId(): Int {
        return ResourceIds.scenes_fragment_junk
    }

    /**
     * Scoped to the activity rather than the fragment. Every cast of mModel to ScenesViewModel
     * below assumes it holds this instance.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory())[ScenesViewModel::class.java]
    }


    override fun initData() {
        JunkDataSource.getInstance()!!.let {
            // This key selects which list loadList returns.
            val key = StringCodec.decode(byteArrayOf(), 59)
            JunkDataSource.getInstance()!!.let {
                // anything other than a list is passed on as null
                sceneViewModel.setItems(it.loadList(key) as? List<Nothing>);
            }
        }
        super.initData()
    }

    override fun initView() {
        val binding = mBinding as JunkCleanBinding
        val tip = StringCodec.decode(byteArrayOf(), 255)
        // The colour argument is 0 when the decoded colour string is empty. Any other value goes
        // through Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
        val tipSpannable = TextStyler.styleText(tip, arrayOf(), StringDecoder.decode(byteArrayOf(), 195).let { if (it.isEmpty()) 0 else Color.parseColor(it) })
        binding.tipsContainer.tipsText.text = tipSpannable
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, VisibilityObserver<Boolean>(this))
        // Clears the header background and leaves the toolbar with no navigation icon, titled from
        // the shared scene style.
        binding.headerBinding.headerBackground.setBackgroundResource(android.R.color.transparent)
        binding.headerBinding.toolbar.apply {
            title = (mModel as ScenesViewModel).sceneStyle.code
            navigationIcon = null
        }
    }

    override fun onStartStep(action: ActionConsumer<Boolean>) {
        val binding = mBinding as JunkCleanBinding
        binding.sizeText.isVisible = true
        binding.unitText.isVisible = true
        binding.progressLayer.isVisible = true
        val model = (mModel as ScenesViewModel)
        // The loop animation starts first, and the task run below decides when it ends.
        model.playLoopAnimation(binding.animationView, action)
        val secs = sceneViewModel.buildSections()
        model.runTask(secs, object : TripleConsumer<Int, Int, Boolean> {
            override fun accept(total: Int, current: Int, result: Boolean) {
                // the last task has reported
                if (current >= total - 1) {
                    (mModel as ScenesViewModel).playOnceThen(
                        (mBinding as JunkCleanBinding).animationView, action
                    )
                }
            }
        })
    }

    override fun onRunStep(action: ActionConsumer<Boolean>) {
        val binding = mBinding as JunkCleanBinding
        binding.sizeText.isGone = true
        binding.unitText.isGone = true
        binding.progressLayer.isGone = true
        // The total is written as the formatted size followed directly by its unit.
        val rightText =
            SizeFormatter.instance.formatSize(sceneViewModel.total) + SizeFormatter.instance.formatUnit(sceneViewModel.total)
        (mModel as ScenesViewModel).sceneStyle.subtitle = if (ScenesManager.instance.isShowSize()) {
            val builder = StringBuilder()
            StringAppender.appendWith(byteArrayOf(), 80, builder, rightText)
            StringAppender.appendAndBuild(byteArrayOf(), 172, builder)
        } else {
            StringCodec.decode(byteArrayOf(), 182)
        }
        (mModel as ScenesViewModel).playAnimationThen(binding.animationView, action)
    }

    override fun onEndStep(action: ActionConsumer<Boolean>) {
        val binding = mBinding as JunkCleanBinding
        binding.sizeText.isGone = true
        binding.unitText.isGone = true
        binding.progressLayer.isGone = true
        sceneViewModel.buildSections();
        // TaskFragment goes into the task_layout container through the child manager, so it lives
        // inside this fragment.
        FragmentNavigator.showFragment(
            childFragmentManager, TaskFragment(), SceneIds.task_layout, ""
        )
        (mModel as ScenesViewModel).playSceneOnce(binding.animationView, action)
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Each total is
        // split across both texts: size in one and unit in the other.
        sceneViewModel.totalSizeData.observe(viewLifecycleOwner) { total: Long ->
            (mBinding as JunkCleanBinding).sizeText.text = SizeFormatter.instance.formatSize(total)
            (mBinding as JunkCleanBinding).unitText.text = SizeFormatter.instance.formatUnit(total)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 97)
        }

        @JvmStatic
        fun getBinding(fragment: JunkCleanFragment): JunkCleanBinding = fragment.mBinding as JunkCleanBinding
    }
}
