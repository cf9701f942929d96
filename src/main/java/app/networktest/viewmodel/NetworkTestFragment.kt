/*
 * Runs a network speed test scene. It shows the current network name and turns download readings
 * from NetworkTestViewModel into status text and a position in the Lottie animation. It also gives
 * a Section of three task entries to the ScenesViewModel that is shared with the activity.
 * onStartStep needs the view to be bound: it limits the animation to frames 0–69, shows
 * TaskFragment in task_layout and sets isDownloading, which the task-run callback clears on its
 * last step. onLoadingChanged passes the result to resultCallback, and onDestroyView tracks an
 * event if downloading has not finished.
 */
package app.networktest.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.ui.base.mvvm.BaseViewModel
import app.ui.common.ToastUtils
import app.process.util.FragmentNavigator
import app.model2.ActionConsumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesFragmentNetworkTestBinding
import app.config.model.Section
import app.config.model.TaskEntry
import app.network.data.NetworkData
import com.vellafen.sceneslib.ui.LottieFragment
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory as ScenesViewModelFactory
import app.scenes.task.TaskFragment
import app.net.check.Logger
import com.toolkit.base.util.text.format.SizeFormatter
import com.toolkit.base.util.text.format.TextStyler
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class NetworkTestFragment : LottieFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    /**
     * Keeps NetworkTestViewModel in this fragment's own store, while getViewModel shares
     * ScenesViewModel at activity scope.
     */
    private val viewModelLazy = lazy {
        val viewModelStore = this.viewModelStore
        val factory = ViewModelFactory()
        ViewModelProvider(viewModelStore, factory).get(NetworkTestViewModel::class.java)
    }

    private val networkModel: NetworkTestViewModel by viewModelLazy

    internal val binding: ScenesFragmentNetworkTestBinding
        get() = mBinding as ScenesFragmentNetworkTestBinding

    var resultCallback: ActionConsumer<Boolean>? = null

    /**
     * The returned model becomes mModel, which the rest of this class casts to ScenesViewModel, so
     * its sceneStyle and task runner are shared with the activity.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Starts loading connect info so the connectInfo observer has a value to show.
        NetworkData.getInstance().loadConnectInfo()
    }

    override fun initObserver() {
        super.initObserver()
        // A null info shows an empty network name.
        NetworkData.getInstance().connectInfo.observe(viewLifecycleOwner,
            { info ->
                binding.tvNetworkName.text = info?.ssid ?: ""
            })
        networkModel.speedLiveData.observe(viewLifecycleOwner, { data ->
            data?.let {
                // Only kind 0 is shown as a speed; any other kind shows a toast.
                if (it.kind == 0) {
                    // A null value counts as zero bytes.
                    val bytes: Long = it.value as Long? ?: 0L
                    val sizeString = SizeFormatter.formatSize(bytes)
                    val speedString = SizeFormatter.formatSpeed(bytes)
                    binding.tvSpeed
                        .text = sizeString + speedString + Base64Decoder.decode(byteArrayOf(), 179)
                    binding.tvStatus.text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 251)
                    // 按网速把进度映射到 33/69 ~ 52/69
                    val maxAmount = 25 * 1024 * 1024
                    // Speeds above 25 MiB are capped at 1.0. For example, 12.5 MiB gives 0.5, so s
                    // = 0.5 × 19 + 33 = 42.5 and progress = 42.5 / 69 ≈ 0.616.
                    val percent =
                        if (bytes > maxAmount) 1.0F else bytes * 1f / maxAmount
                    val s = percent * 19 + 33
                    Logger.logInfo(
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 117),
                        Base64Decoder.decode(byteArrayOf(), 175) + s + ooOoooO_2.o0oOo0O0(byteArrayOf(), 162) + s / 69f
                    )
                    // While readings arrive, progress stays between 33/69 (≈0.478) and 52/69
                    // (≈0.754).
                    binding.lottieView.progress = s / 69f
                } else {
                    ToastUtils.show(ooOoooO_2.o0oOo0O0(byteArrayOf(), 198))
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_test
    }

    override fun initView() {
        val tipColor = ooOoooO_2.o0oOo0O0(byteArrayOf(), 208)
        // When tipColor is empty the template is used unstyled. Otherwise Color.parseColor turns
        // it into the tag color, and it throws on a string it cannot parse.
        val styledText = if (tipColor.isEmpty()) Base64Decoder.decode(byteArrayOf(), 49) else TextStyler.format(
            template = Base64Decoder.decode(byteArrayOf(), 49),
            segments = arrayOf(),
            tagColor = Color.parseColor(tipColor)
        )

        // 应用到TextView
        binding.tvStatus.text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 49)
        binding.layoutTip.tvTip.text = styledText
        (mModel as ScenesViewModel).sceneStyleLiveData.observe(this, Observer { titleChange ->
        })

        binding.layoutToolbar.statusBar.setBackgroundResource(android.R.color.transparent)

        // The toolbar title is read once from the shared sceneStyle, and the navigation icon is
        // removed.
        binding.layoutToolbar.toolbar.run {
            title = (mModel as ScenesViewModel).sceneStyle.title
            navigationIcon = null
        }
    }

    override fun onStartStep(callback: ActionConsumer<Boolean>) {
        val lottieView = binding.lottieView

        // The animation is stopped and limited to frames 0–69, which matches the divisor of 69
        // used in the speed observer.
        lottieView.cancelAnimation()
        lottieView.setMinAndMaxFrame(0, 69)
        // Progress is reset to zero before a new run.
        networkModel.progressLiveData.value = 0.0f
        // Entries are added in run order. TaskDataLambda is built now, while the other two are
        // built through lambdas.
        val tasks = ArrayList<TaskEntry>()
        tasks.add(
            TaskEntry(
                Base64Decoder.decode(byteArrayOf(), 187), TaskDataLambda(networkModel, null)
            )
        )
        tasks.add(
            TaskEntry(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 251), { TaskDataFetcher(
                    networkModel,
                    viewLifecycleOwner
                ) }
            )
        )
        tasks.add(
            TaskEntry(
                Base64Decoder.decode(byteArrayOf(), 36), { ProgressDelayTask(
                    networkModel
                ) }
            )
        )

        val section = Section(ooOoooO_2.o0oOo0O0(byteArrayOf(), 36), "", tasks)

        EventBroadcaster.track(
            Base64Decoder.decode(byteArrayOf(), 122)
        )

        // isDownloading is set before runTask so that onDestroyView can tell the test is still
        // running.
        networkModel.isDownloading = true
        binding.taskContainer.visibility = View.VISIBLE
        FragmentNavigator.showFragment(
            childFragmentManager,
            TaskFragment(),
            tagId = R.id.task_layout, fragmentTag = ""
        )


        (mModel as ScenesViewModel).runTask(section) { log, cntr, last ->
            Logger.logInfo(
                Base64Decoder.decode(byteArrayOf(), 27),
                Base64Decoder.decode(byteArrayOf(), 85) + log + Base64Decoder.decode(byteArrayOf(), 52) + cntr +
                    ooOoooO_2.o0oOo0O0(byteArrayOf(), 224) + last
            )
            // The step ends once cntr reaches log - 1. With log = 3, this happens at cntr = 2:
            // playOnceThen receives the step callback and isDownloading is cleared.
            if (cntr >= log - 1) {
                (mModel as ScenesViewModel).playOnceThen(binding.lottieView, callback)
                networkModel.isDownloading = false
            }
        }

    }


    /**
     * This step has no work of its own and reports true at once.
     */
    override fun onRunStep(callback: ActionConsumer<Boolean>) {
        callback.accept(true)
    }

    override fun onLoadingChanged(hasNetwork: Boolean) {
        val networkTestModel = networkModel
        val value = networkTestModel.speedLiveData.value
        // A missing reading or value counts as 0 bytes, the same as in the speed observer.
        val bytes = if (value == null || value.value == null) 0L else value.value as Long
        val sizeString: String = SizeFormatter.formatSize(bytes)
        val speedString: String = SizeFormatter.formatSpeed(bytes)
        (mModel as ScenesViewModel).sceneStyle.title =
            sizeString + speedString + ooOoooO_2.o0oOo0O0(byteArrayOf(), 182)
        (mModel as ScenesViewModel).sceneStyle.subtitle =
            Base64Decoder.decode(byteArrayOf(), 105) + networkTestModel.getNetWorkLevel(bytes) +
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 8)
        (mModel as ScenesViewModel).sceneStyle.title = bytes.toString()
        (mModel as ScenesViewModel).sceneStyle.subtitle =
            networkModel.maxAmountLiveData.value.toString()
        // If no resultCallback is set, the result is not passed on.
        resultCallback?.accept(hasNetwork)
    }

    override fun onDestroyView() {
        // The event is tracked only when the view is destroyed before the task run's final step.
        if (networkModel.isDownloading) {
            EventBroadcaster.track(Base64Decoder.decode(byteArrayOf(), 233))
        }
        super.onDestroyView()
    }

    /**
     * The end step passes the callback to playSceneOnce.
     */
    override fun onEndStep(callback: ActionConsumer<Boolean>) {
        (mModel as ScenesViewModel).playSceneOnce(binding.lottieView, callback)
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 236)
        }
    }
}
