/*
 * Hosts a two-page view pager of CyleLorFragment instances linked to a tab layout with custom tab
 * views, and acts on the entries held in SelectionStore. It observes the shared selection and the
 * view model's results, and hands itself to helper observers and actions so they can reach its
 * state. The clean button logs an event and opens a confirm dialog; confirming logs again, shows a
 * blocking loading view and runs LoadItemsRunnable. The clean-all button skips the dialog and runs
 * three StepRunner steps: per-entry media work on IO, a second loading message, then hiding the
 * loading view.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.base.context.AppContext
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import com.app.cleanup.R
import com.app.cleanup.databinding.VideoCleanBinding
import app.gallery.ui.query.VideoMediaStore
import app.ui.popup.FragmentTabAdapter
import app.batch.select.CleanRetryAction
import app.batch.select.CleanDoneAction as ClickedItem
import app.batch.select.LoadItemsRunnable
import app.batch.select.CyleLorFragment
import app.batch.select.TabSelectListener
import app.batch.select.VideoCleanAction
import app.batch.select.VideoCleanObserver
import app.batch.select.VideoListEmptyObserver
import app.batch.select.DocumentPageChangeListener as VideoPageChangeListener
import app.batch.select.VideoFlag1Lambda as VideoTabAction
import gallery.removal.GalleryRemover as MediaCleaner
import app.selection.SelectionStore
import app.tracking2.EventLogger
import app.ui.tabs.TabHelper
import app.viewmodel.DetailViewModel
import app.base.core.common.util.step.StepRunner
import com.vellafen.module.widget.TxTab
import com.protect.string.codec.core.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class VideoCleanFragment : BaseBindingFragment<VideoCleanBinding, DetailViewModel>() {

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Static form of requireModel, for helpers that hold the fragment but want mModel without
         * calling a member.
         */
        fun requireModel(fragment: VideoCleanFragment) = fragment.mModel
    }

    var mediaCleaner: MediaCleaner? = null
    var uiEventHolder: (() -> Unit)? = null
    /**
     * Holds the LoadItemsRunnable created on each confirm; a later confirm replaces it.
     */
    private var loadingTask: Runnable? = null
    /**
     * Custom tab views; entry i becomes the view of tab i, so this list must be at least as long
     * as the pager's page count.
     */
    private var tabs = mutableListOf<TxTab>()
    private val tabFactory = TabHelper()

    fun requireModel() = mModel

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }

    override fun getViewModel(): DetailViewModel {
        // The provider is scoped to the activity, so other fragments of the same activity that use
        // this factory get the same DetailViewModel.
        return ViewModelProvider(requireActivity(), DetailViewModel.DetailFactory()).get(DetailViewModel::class.java)
    }

    override fun initData() {
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed.
        SelectionStore.instance.selectionLive.observe(viewLifecycleOwner, VideoListEmptyObserver(this))
        mModel.results.observe(viewLifecycleOwner, VideoCleanObserver(
            this
        ))
    }

    override fun initView() {
        // Insertion order fixes page and tab index: the first page, built with true, is index 0.
        val fragments = ArrayList<Fragment>()
        fragments.add(
            CyleLorFragment.newInstance(
                tabFactory.getFirstTabCodes(),
                true,
                StringUtils.decode(ByteArray(0), 99)
            )
        )
        fragments.add(
            CyleLorFragment.newInstance(
                tabFactory.getSecondTabCodes(),
                false,
                StringUtils.decode(ByteArray(0), 164)
            )
        )
        mBinding.viewPager.adapter = FragmentTabAdapter(
            fragments,
            childFragmentManager
        )

        mBinding.viewPager.addOnPageChangeListener(VideoPageChangeListener(this))
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        // setupWithViewPager builds the tabs from the adapter, so it must run after the adapter is
        // set and before getTabAt below.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // This is 2 with the adapter above; a null adapter gives 0 and the loop below does
        // nothing.
        val count = mBinding.viewPager.adapter?.count ?: 0

        tabs.add(tabFactory.createTab(
            StringUtils.decode(ByteArray(0), 108), tabFactory.buildTabItems(
                VideoTabAction(this),
                VideoCleanAction(this)
            )
        ))

        tabs.add(tabFactory.createTab(
            StringUtils.decode(ByteArray(0), 53), tabFactory.buildAltTabItems(
                ClickedItem(this),
                CleanRetryAction(this)
            )
        ))


        // With count 2 and two entries in tabs, tab 0 gets the first custom view and tab 1 the
        // second; adding a page without adding a tab would make tabs[index] throw.
        for (index in 0 until count) {
            mBinding.tabLayout.getTabAt(index)?.apply {
                tabs[index].let {
                    this.customView = it
                }
            }
        }

        // A limit of 2 keeps both pages alive, so neither is rebuilt when switching tabs.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = DEFAULT_INDEX
        mBinding.cleanButton.setOnClickListener {

            val deletePaths = SelectionStore.instance.selected
            // With nothing selected, nothing is logged and no dialog is shown.
            if (deletePaths.isEmpty()) {
                return@setOnClickListener
            }
            // The label follows mModel.position: 2 and 4 each pick their own label, and any other
            // value, such as 3, falls to the else label.
            val section = mModel.position.let {
                when (it) {
                    2 -> StringUtils.decode(ByteArray(0), 125)
                    4 -> ooOoooO_2.o0oOo0O0(ByteArray(0), 3)
                    else -> StringUtils.decode(ByteArray(0), 67)
                }
            }

            EventLogger.logTabClick(
                ooOoooO_2.o0oOo0O0(ByteArray(0), 218),
                section
            )


            // The two lambdas are the confirm and cancel handlers; the last argument is passed as
            // text to the dialog.
            requireActivity().let { activity ->

                tabFactory.showConfirmDialog(activity, deletePaths, {

                    // Position is read again here, so the label reflects the position when the
                    // user confirms, not when the button was clicked.
                    val section = mModel.position.let {
                        when (it) {
                            2 -> StringUtils.decode(ByteArray(0), 125)
                            4 -> ooOoooO_2.o0oOo0O0(ByteArray(0), 3)
                            else -> StringUtils.decode(ByteArray(0), 67)
                        }
                    }
                    EventLogger.logTabClick(
                        ooOoooO_2.o0oOo0O0(ByteArray(0), 13),
                        section
                    )

                    showLoading(ooOoooO_2.o0oOo0O0(ByteArray(0), 28))
                    // Stops a touch outside the loading view from dismissing it while work runs.
                    setCanceledOnTouchOutside(false)

                    // The runnable is stored and then run at once on the calling thread.
                    loadingTask = LoadItemsRunnable(this)
                    loadingTask?.run()
                },
                    {
                        val section = mModel.position.let {
                            when (it) {
                                2 -> StringUtils.decode(ByteArray(0), 125)
                                4 -> ooOoooO_2.o0oOo0O0(ByteArray(0), 3)
                                else -> StringUtils.decode(ByteArray(0), 67)
                            }
                        }

                        EventLogger.logTabClick(
                            ooOoooO_2.o0oOo0O0(ByteArray(0), 189),
                            section
                        )

                    },
                    ooOoooO_2.o0oOo0O0(ByteArray(0), 31))

            }

        }
        mBinding.cleanAllButton.setOnClickListener {
            val deletePaths = SelectionStore.instance.selected
            if (deletePaths.isEmpty()) {
                return@setOnClickListener
            }
            val section = mModel.position.let {
                when (it) {
                    2 -> StringUtils.decode(ByteArray(0), 125)
                    4 -> ooOoooO_2.o0oOo0O0(ByteArray(0), 3)
                    else -> StringUtils.decode(ByteArray(0), 67)
                }
            }

            EventLogger.logTabClick(
                ooOoooO_2.o0oOo0O0(ByteArray(0), 45),
                section
            )

            // Unlike the clean button, clean-all starts work straight away with no confirm dialog.
            showLoading(ooOoooO_2.o0oOo0O0(ByteArray(0), 250))
            setCanceledOnTouchOutside(false)

            // The steps are added in order, and each execute suspends until its continuation is
            // resumed with true.
            StepRunner.runner(scope) {
                add(object : StepRunner.Step() {
                    override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                        val next = StepRunner.StepContinuation(cont)
                        // The per-entry media calls run on the IO dispatcher, one call for each
                        // selected entry's label.
                        viewScope.launch(Dispatchers.IO) {
                            deletePaths.forEach {
                                VideoMediaStore().insertVideo(
                                    AppContext.appContext, it.label
                                )
                            }


                            // After the loop, a 2000 ms delay keeps the loading view up at least
                            // that long before the step completes.
                            delay(2000)
                            next.resume(true)
                        }
                    }
                })
                add(object : StepRunner.Step() {
                    override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                        val next = StepRunner.StepContinuation(cont)
                        viewScope.launch {
                            // showLoading touches the UI, so it switches to Main whatever
                            // dispatcher viewScope uses; the message is then held for 1000 ms.
                            withContext(Dispatchers.Main) {
                                showLoading(StringUtils.decode(ByteArray(0), 199))
                            }
                            delay(1000)
                            next.resume(true)
                        }
                    }
                })
                add(object : StepRunner.Step() {
                    override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                        val next = StepRunner.StepContinuation(cont)
                        // The last step only hides the loading view and completes at once, ending
                        // the sequence.
                        hideLoading()
                        next.resume(true)
                    }
                })
            }
        }
    }
}
