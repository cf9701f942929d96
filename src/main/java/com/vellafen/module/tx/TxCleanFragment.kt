/*
 * Runs a junk-clean screen whose behaviour depends on an integer scene type read from the fragment
 * arguments. initData builds the header and list containers, fills the list with three fixed
 * category rows and loads up to three recommended scenes. It then wires the LiveData observers,
 * picks a deletion chain for types 2 and 4, and requests permissions last. On grant, if the target
 * app for the type is user-installed, the chain is logged, cached and executed; otherwise the
 * header animation loops and recommendations replace the list. EventBus events between initData
 * and onDestroyView refresh list rows by type.
 */
package com.vellafen.module.tx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.core.di.component.holder.AppComponentHolder
import app.ui.base.mvvm.BaseBindingFragment
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupFragmentTencentCleanBinding
import app.junk.scan.DocumentDeleter
import ooOoooO.o000O.o0OOo00.Oooo0o0.chain.ChainBuilder
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import app.model2.MediaItem
import app.cache.util.ScopeHelper
import app.clean.action.CleanItemAction
import app.clean.action.FeedPresenter as CleanListObserver
import app.clean.action.CleanScenesAction
import app.clean.action.CleanScenesAction as JunkListAction
import app.clean.action.AwardRangeSource as SummaryObserver
import app.clean.action.ToggleItemSelectionFunction
import app.clean.action.ToggleViewsLambda
import app.clean.action.AdLifecycle
import app.model3.Descriptor as ClickedItem
import app.cleanup.junk.ui.CleanupHeaderContainer
import app.cleanup.junk.ui.JunkContainer
import app.ui.model.TypedItem
import app.tracking2.EventLogger
import app.viewmodel.ListViewModel
import app.data.EventBroadcaster
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.viewContainer.RecommendViewContainer
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.permissions.rx.PermissionBridge
import io.reactivex.rxjava3.internal.functions.Functions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseBindingFragment<CleanupFragmentTencentCleanBinding, ListViewModel>() {

    /**
     * Drives the header animation config, list padding, chain choice and target package; only 2
     * and 4 get a chain.
     */
    var cleanType = 2
    lateinit var cleanView: CleanupHeaderContainer
    lateinit var listContainer: JunkContainer
    /**
     * Null until initData picks a chain and stays null for types other than 2 and 4, so every
     * later use goes through a safe call and does nothing then.
     */
    private var cleanTask: DocumentDeleter? = null
    private lateinit var recommendContainer: RecommendViewContainer

    var pendingItems = ArrayList<MediaItem>()

    companion object {
        // Static, Java-callable access to the binding for code outside this class.
        @JvmStatic
        fun getCleanBinding(fragment: TxCleanFragment) = fragment.mBinding
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_tencent_clean

    /**
     * Scoped to this fragment, so the provider returns the same ListViewModel for it and the
     * factory only builds one when none exists.
     */
    override fun getViewModel(): ListViewModel =
        ViewModelProvider(this, ListViewModel.Factory()).get(ListViewModel::class.java)


    override fun initView() {

    }

    override fun initData() {
        // Bundle.getInt returns 0 for a missing key, so the fallback to 2 applies only when there
        // is no arguments bundle at all.
        cleanType = arguments?.getInt(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 126))
            ?: 2
        // EventBus refuses a second registration of the same subscriber, so the guard keeps a
        // repeated initData from failing; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        cleanView =
            CleanupHeaderContainer(requireActivity(), cleanType, CleanScenesAction(this)).apply {
                animationConfig = TxUiHelper.getAnimConfig(cleanType)
            }
        // Clearing first keeps a rerun of initData from stacking a second header view.
        mBinding.headerLayout.removeAllViews()
        mBinding.headerLayout.addView(cleanView.view)


        listContainer =
            JunkContainer(requireActivity(), JunkListAction(this), ToggleItemSelectionFunction(this), CleanItemAction(this)).apply {
                padding = cleanType
            }

        mBinding.listLayout.addView(listContainer.view)
        // Three fixed rows with ids 2, 3 and 4 and image, video and document icons; the two
        // strings of each row come from the helper calls.
        listContainer.detailAdapter.items = (
            arrayListOf(
                ClickedItem(
                    2,
                    R.drawable.cleanup_icon_img,
                    ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 123),
                    oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 212)
                ),
                ClickedItem(
                    3,
                    R.drawable.cleanup_icon_video,
                    ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 41),
                    oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 29)
                ),
                ClickedItem(
                    4,
                    R.drawable.cleanup_icon_document,
                    oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 253),
                    ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 225)
                )
            )
        )

        listContainer.configParams = TxUiHelper.getAnimConfig(cleanType)
        recommendContainer = RecommendViewContainer(requireActivity()).also {
            mBinding.recommendLayout.addView(it.view)
        }

        // At most three recommended scenes linked to the current scene
        var scenesInfos = ArrayList<Any>()
        // An unknown type yields null, so the block is skipped and an empty list reaches
        // updateData. With five available ids, three are picked at random; with two, both are
        // used.
        ScenesManager.instance.getScenes(cleanType)?.run {
            getAvailableSceneIds().shuffled().take(
                3
            )?.forEach {
                // Ids arrive untyped and are read as Number; an id with no scene is dropped, so
                // fewer than three may show.
                val showInfo = ScenesManager.instance.getScenes((it as Number).toInt())
                if (showInfo != null) {
                    scenesInfos.add(showInfo)
                }
            }
        }
        recommendContainer.updateData(recommendContainer.context, scenesInfos)

        // Observation is tied to this fragment's lifecycle, so updates stop once it is destroyed.
        mModel.state.observe(this, SummaryObserver(this))
        val lambda = AdLifecycle()
        // Both chains share the same AdLifecycle instance; any other type leaves cleanTask null.
        when (cleanType) {
            2 -> {
                cleanTask =
                    ChainBuilder.buildSimpleChain(ChainBuilder.instance, lambda)
            }
            4 -> {
                cleanTask = ChainBuilder.buildFullChain(ChainBuilder.instance, lambda)
            }
            else -> Unit
        }
        // Only a chosen chain has a queue to observe, so for other types no list observer is
        // attached.
        cleanTask?.queue?.observe(this, CleanListObserver(this))
        // Runs after cleanTask is set because the grant branch reads it.
        requestPermissions()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initData, so no events reach listContainer after the view
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivery because the handler updates list views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(item: TypedItem) {
        listContainer.refreshItemsOfType(item.type, item.data)
    }

    /** After the clean animation: the list gives way to the recommended scenes. */
    fun showPage(show: Boolean) {
        // For false, the returned Unit from ToggleViewsLambda ends the method; only true reaches
        // the lines that show the list and hide recommendations.
        if (!show) return ToggleViewsLambda(this).invoke()
        mBinding.listLayout.visibility = View.VISIBLE
        mBinding.recommendLayout.visibility = View.GONE
    }

    private fun requestPermissions() {
        val requester = PermissionBridge(this)
        // The two permissions are requested together and the subscriber gets one Boolean for the
        // outcome.
        requester.request(
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 92),
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 132)
        )
            .subscribe({ isGranted ->
                if (isGranted) {
                    // Read again from the arguments with the same fallback rule: 2 only when no
                    // bundle exists.
                    cleanType = arguments?.getInt(
                        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 7)
                    ) ?: 2
                    val type = cleanType
                    val appContext =
                        AppComponentHolder.baseAppComponent.context()
                    // User-installed apps other than this one
                    val apps = ArrayList<PackageInfo>()
                    // Flags 0 asks for basic package info only. A package whose applicationInfo is
                    // null gives null == 0, which is false, so it is excluded along with system
                    // apps and this app.
                    appContext.packageManager
                        .getInstalledPackages(0)
                        .filter { info ->
                            info.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) == 0
                                    && info.packageName != appContext.packageName
                        }.let {
                            apps.addAll(it)
                        }
                    // True only for types 2 and 4 when their target package is in the list; every
                    // other type takes the animation branch.
                    val appInstalled =
                        when (type) {
                            2 -> apps.any { info ->
                                info.packageName == ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 117)
                            }
                            4 -> apps.any { info ->
                                info.packageName == oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 35)
                            }
                            else -> false
                        }
                    if (appInstalled) {
                        cleanTask?.let { task ->
                            Log.d(
                                oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 95),
                                ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 81)
                            )
                            // The event name follows task.limit, not cleanType, using the same
                            // mapping as the page-show event below.
                            val typeName =
                                when (task.limit) {
                                    2 -> ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 125)
                                    4 -> oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
                                    else -> ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 67)
                                }
                            val properties =
                                ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o00ooo(byteArrayOf(), 101, typeName)
                            // After the helper builds the property map, the entry under this key
                            // is overwritten with typeName before being sent through
                            // EventBroadcaster.
                            properties[ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 87)] = typeName
                            ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oO0OooOO(
                                byteArrayOf(),
                                144,
                                EventBroadcaster,
                                properties
                            )
                            // Keyed by limit, so a later task with the same limit replaces this
                            // one in the cache.
                            CallCache.instance.calls[task.limit] = task
                            // Runs in a coroutine from ScopeHelper with an empty completion
                            // callback, so nothing here reacts when it ends.
                            ScopeHelper.launch { CallCache.instance.execute(task) {} }
                        }
                    } else {
                        cleanView
                            .apply {
                                val lotAnim = binding.lottieView
                                // Progress is reset to 0 after starting so playback begins at the
                                // first frame.
                                lotAnim.playAnimation()
                                lotAnim.progress = 0f
                                // Setup runs only when no composition is loaded: infinite
                                // restarting loop, images from the config key, and the animation
                                // file only if the label is non-empty.
                                if (lotAnim.animation == null) {
                                    lotAnim.repeatCount = LottieDrawable.INFINITE
                                    lotAnim.repeatMode = LottieDrawable.RESTART
                                    lotAnim.imageAssetsFolder = animationConfig?.key
                                    if (!animationConfig?.label.isNullOrEmpty()) lotAnim.setAnimation(animationConfig?.label)
                                }
                                binding.titleText.text = animationConfig?.value
                                binding.statusView.visibility = View.GONE
                            }
                        // Recommendations replace the list when there is nothing to clean for this
                        // type.
                        mBinding.recommendLayout.visibility = View.VISIBLE
                        mBinding.listLayout.visibility = View.GONE
                        EventLogger.logPageShow(
                            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 100),
                            when (cleanType) {
                                2 -> ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 125)
                                4 -> oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
                                else -> ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 67)
                            }
                        )

                    }

                } else {
                    // A refused permission closes the host activity. Errors go to RxJava's
                    // missing-handler reporting, and completion is a no-op.
                    requireActivity().finish()
                }
            },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
    }

}
