/*
 * Runs a cool-down screen that drives a Lottie animation through start, run and end steps while
 * showing task progress. Two activity-scoped view models share the work: CoolDownViewModel
 * supplies task data and a progress value, and ScenesViewModel plays the animations, runs the task
 * and reports ad loading. onStartStep runs the task and plays a closing animation at its last
 * step, onRunStep hides the progress text, and onEndStep shows it again and attaches a
 * TaskFragment.
 */
package app.cooldown.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.ui.text.span.style.TextStyler
import app.model2.ActionConsumer
import app.model2.TripleConsumer
import app.core.scenes.R
import app.core.scenes.databinding.CoolDownBinding
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.scenes.task.TaskFragment
import app.process.util.FragmentNavigator
import com.vellafen.sceneslib.ui.LottieFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class CoolDownFragment : LottieFragment<CoolDownBinding, ScenesViewModel>() {
        /**
         * Gets each loading change passed on by onLoadingChanged; while it is null, the changes
         * are dropped.
         */
        var loadingCallback: ActionConsumer<Boolean>? = null

    // 实现父类的方法
        override fun onLoadingChanged(isLoading: Boolean) {
            loadingCallback?.accept(isLoading)
        }


    /**
     * Scoped to the activity, so other fragments of that activity share this instance; lazy, so
     * requireActivity only runs on first use.
     */
    val sharedViewModel: CoolDownViewModel by lazy { ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(CoolDownViewModel::class.java) }

    override fun getLayoutId()= R.layout.scenes_fragment_cool_down
    override fun getViewModel()= ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initData() {
        super.initData()

    }

    override fun initObserver() {
        super.initObserver()
        sharedViewModel.progress.observe(viewLifecycleOwner,object:Observer<Int>{
            override fun onChanged(value: Int?) {
                // The Int is shown as plain text, so 42 appears as "42".
                mBinding.progressText.setText(value.toString()+"")
            }

        })
    }
    override fun initView() {

        // An empty colour string maps to 0 and is never passed to Color.parseColor, which rejects
        // unknown colour strings.
        mBinding.titleLayout.titleText.setText(TextStyler.styleText(ooOoooO_2.o0oOo0O0(byteArrayOf(), 218),
            emptyArray(),
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 163).let { if (it.isEmpty()) 0 else Color.parseColor(it) },
        ))

        // The fragment is the lifecycle owner here, not viewLifecycleOwner, so this observer lives
        // until the fragment itself is destroyed.
        mModel.adLoadedLiveData.observe(this, CoolDownVisibilityObserver(this))
        mBinding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        val toolbar = mBinding.toolbarLayout.toolbar
        toolbar.title = mModel.getSceneStyle().title
        toolbar.navigationIcon = null
    }


    override fun onStartStep(onAnimationReady: ActionConsumer<Boolean>) {
        mModel.playLoopAnimation(mBinding.animationView,
            onAnimationReady)

        // With total 5, the check first matches at current 4, and it matches again for any later
        // callback whose current is at least 4.
        mModel.runTask(sharedViewModel.getTaskData(),object:TripleConsumer<Int,Int,Boolean>{
            override fun accept(total: Int, current: Int, isFinished: Boolean) {

                 // 最后一步时播放收尾动画
                 if(current>=total-1){
                     mModel.playOnceThen(mBinding.animationView,onAnimationReady)
                 }

            }

        })
    }



    override fun onRunStep(onCoolDownHide: ActionConsumer<Boolean>) {
        mBinding.progressText.visibility = View.GONE
        mModel.playAnimationThen(mBinding.animationView,onCoolDownHide)
    }

    override fun onEndStep(onCoolDownShow: ActionConsumer<Boolean>) {
        mBinding.progressText.visibility = View.VISIBLE

        sharedViewModel.getTaskData()
        // The fragment is added with an empty tag.
        FragmentNavigator.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")

        mModel.playSceneOnce(mBinding.animationView,onCoolDownShow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Runs once, when the class is first loaded; the result is discarded.
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 210)
        }
    }

}
