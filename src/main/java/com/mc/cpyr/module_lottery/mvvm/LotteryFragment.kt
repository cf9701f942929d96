/*
 * Runs a prize-wheel screen that counts down spins, picks a weighted outcome, animates the wheel
 * to that outcome and advances three milestone prizes. A spin click lowers spinCount, picks an
 * item and posts it to uiStateData; that observer stores it in lotteryResult and rotates the
 * wheel. The wheel and pointer animators report through LiveData to LotteryEventObserver and
 * ValueAnimObserver. The reward dialogs go through RewardDialogController.loadRewardAd. The
 * fragment keeps currentRotation, previousRotation and the shared MediaPlayer across calls, and
 * frees the animators and player in onDestroyView.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.codec.strings.impl.StringHelper
import com.codec.text.decode.impl.ByteDecoder
import com.framework.base.core.app.di.baseAppComponent
import com.framework.base.core.log.util.AdLogger
import com.framework.base.core.net.api.ConfigValueFactory
import com.jakewharton.rxbinding4.view.clicks
import app.ad.callback.AdLoader
import app.base.BaseBindingFragment
import com.mc.cpyr.lib_common.base.Event
import app.base.BaseAdapter
import app.coin.progress.reward.CoinBalance as CoinRepository
import app.dialog.reward.AwardSuccessDialog as CoinRewardDialog
import app.dialog.reward.GiftBigDialogFragment as LargeRewardDialog
import app.dialog.reward.LotteryRedPacketFragment as MultipleRewardDialog
import app.dialog.reward.RewardDialogController
import app.dialog.reward.AwardSuccessDialog as SmallRewardDialog
import com.mc.cpyr.lib_common.network.NetworkState
import app.storage.KvStore as MmkvManager
import com.mc.cpyr.lib_common.utils.CollectAnimator
import animation.LotteryConfig
import com.mc.cpyr.lib_common.utils.Model
import animation.SharedPlayer
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.lottery.animation.AnimationDriver
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import app.lottery.model.LotteryState
import app.lottery.adapter.LotteryAwardAdapter
import app.lottery.ui.AdStatusLogLambda as AdShowCallback
import app.lottery.ui.FragmentRefreshLambda as CoinRewardCallback
import app.lottery.ui.LotteryEventObserver
import app.lottery.ui.RedPacketItemClickListener
import app.lottery.ui.RefreshLotteryCallback as SmallRewardCallback
import app.lottery.ui.RefreshLotteryLambda as LargeRewardCallback
import app.lottery.ui.WalletGoldObserver as ValueAnimObserver
import com.mc.cpyr.module_lottery.mvvm.viewmodel.ConfigErrorConsumer
import com.mc.cpyr.module_lottery.mvvm.viewmodel.ConfigSuccessConsumer
import lottery.viewmodel.LotteryViewModel
import app.data.EventBroadcaster
import app.data.WeightedPicker
import com.toolkit.core.util.log.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.Lazy

@Route(path = "/lottery/dial")
class LotteryFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Rotation animator for the wheel image; its events go to LotteryEventObserver, which is
     * registered in initData.
     */
    private var wheelAnimator: AnimationDriver? = null
    /**
     * Created on first use, so the controller is built only when a reward dialog is first
     * requested.
     */
    private val lotteryModelLazy: Lazy<RewardDialogController> = lazy { RewardDialogController(this) }
    var prizes: List<LotteryState.Award> = ArrayList()
    /**
     * The last weighted item picked by a spin, set when uiStateData emits.
     */
    var lotteryResult: WeightedPicker.WeightedItem<IntRange>? = null
    /**
     * Holds the coin balance from the previous playRewardEffect call, which is the start value of
     * the next pointer animation; it is not an angle.
     */
    private var previousRotation = 0f
    /**
     * Wheel angle within one turn where the last spin stopped, used as the start of the next spin
     * so the wheel does not jump.
     */
    private var currentRotation = 0f

    /**
     * Uses the activity's ViewModelStore, so this fragment shares one LotteryViewModel with
     * anything else in the same activity.
     */
    private val viewModelLazy: Lazy<LotteryViewModel> = lazy {
        ViewModelProvider(requireActivity().viewModelStore, ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
    }
    private var prizeAdapter: LotteryAwardAdapter? = null
    private var pointerAnimator: AnimationDriver? = null
    var pendingSpins = 0

    val lotteryModel: RewardDialogController
        get() = lotteryModelLazy.value

    val viewModel: LotteryViewModel
        get() = viewModelLazy.value

    private val dialBinding: GameLotteryFragmentDialBinding
        get() = binding as GameLotteryFragmentDialBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun getLogger() = AdLogger.get(LotteryFragment::class.java.simpleName)

    /**
     * Sets up the config request, the ad, both animators, the click handlers and all LiveData
     * observers; each observer is bound to this fragment's lifecycle.
     */
    override fun initData() {
        viewModel.logger.track(StringDecoder.decodeBytes(byteArrayOf(), 83))
        viewModel.repository
        // The subscription is handed to the view model so it is disposed with the view model, not
        // with this fragment.
        viewModel.addDisposable(
            ConfigValueFactory.getInstance()
                .getTitle(ByteDecoder.decode(byteArrayOf(), 142))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigSuccessConsumer(viewModel), ConfigErrorConsumer(viewModel))
        )
        AdLoader.showAd(ByteDecoder.decode(byteArrayOf(), 252), dialBinding.wheel.frame, this, callback = AdShowCallback)

        // The lambda gets the animator's LiveData and subscribes LotteryEventObserver to it with
        // this fragment as owner.
        wheelAnimator = AnimationDriver.newInstance(this, AnimType.ROTATION, object : (MutableLiveData<Any>) -> Unit {
            override fun invoke(data: MutableLiveData<Any>) {
                data.observe(this@LotteryFragment, LotteryEventObserver(this@LotteryFragment))
            }
        })

        // Same pattern as the wheel animator, but a value animator whose updates go to
        // ValueAnimObserver.
        pointerAnimator = AnimationDriver.newInstance(this, AnimType.VALUE, object : (MutableLiveData<Any>) -> Unit {
            override fun invoke(data: MutableLiveData<Any>) {
                data.observe(this@LotteryFragment, ValueAnimObserver(this@LotteryFragment))
            }
        })

        dialBinding.spinArea.setOnClickListener {
            LocalBroadcastManager.getInstance(baseAppComponent.context())
                .sendBroadcast(Intent(ByteDecoder.decode(byteArrayOf(), 168)))
        }
        // Each model emission rebuilds the adapter from the new awards: a horizontal grid of 3
        // rows, with item child clicks going to RedPacketItemClickListener.
        viewModel.model.observe(this, androidx.lifecycle.Observer {
            dialBinding.wheel.residueView.setAutoNum(it.maxCount)
            dialBinding.wheel.residueView.setAutoLottery(it.enabled)
            prizes = it.awards
            prizeAdapter = LotteryAwardAdapter(it.awards)
            dialBinding.wheel.prizeList.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
            dialBinding.wheel.prizeList.adapter = prizeAdapter
            prizeAdapter?.setOnItemChildClickListener(RedPacketItemClickListener(this))
        })

        viewModel.spinCount.observe(this, androidx.lifecycle.Observer {
            dialBinding.wheel.residueView.setAutoNum(it)
        })

        // Replaces prizes and refreshes the existing adapter; only a model emission makes a new
        // adapter.
        viewModel.prizeListData.observe(this, androidx.lifecycle.Observer {
            prizes = it
            prizeAdapter?.notifyDataSetChanged()
        })
        // The picked item's weight (60, 15 or 25) is passed as the prize that rotateToPrize
        // switches on.
        viewModel.uiStateData.observe(this, androidx.lifecycle.Observer {
            getLogger().track(ByteDecoder.decode(byteArrayOf(), 71) + it.weight)
            lotteryResult = it
            rotateToPrize(dialBinding.wheel.wheelImage, it.weight)
        })
        // Writes the auto-spin switch into the current model before loadConfig, so isAutoSpin
        // reads the new state.
        dialBinding.wheel.residueView.setSwitchListener { _, isChecked ->
            viewModel.model.value?.enabled = isChecked
            viewModel.loadConfig()
        }

        // throttleFirst drops any further taps within one second of an accepted tap, so a double
        // tap cannot start two spins.
        dialBinding.wheel.spinButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkState.isAvailable) {
                    EventBroadcaster.reportError(getString(com.mc.cpyr.module_lottery.R.string.network_cnn_err))
                } else {
                    if (dialBinding.wheel.hint.visibility == View.VISIBLE) {
                        dialBinding.wheel.hint.visibility = View.GONE
                    }
                    with(viewModel) {
                        // With no spinCount yet, 30 is assumed; for example 30 becomes count 29,
                        // while a stored 0 becomes -1 and goes to the out-of-spins branch.
                        val count = (spinCount.value ?: 30).minus(1)
                        // Out of spins: count (-1) is stored in the key-value store and an event
                        // is posted instead of spinning.
                        if (count < 0) {
                            MmkvManager.instance.mmkv.encode(ByteDecoder.decode(byteArrayOf(), 146), count)
                            eventData.setValue(
                                Event(StringDecoder.decodeBytes(byteArrayOf(), 82))
                            )
                        } else {
                            LogUtils.d(ByteDecoder.decode(byteArrayOf(), 190))
                            spinCount.value = count
                            repository
                            // The picked item's weight also selects the wheel stop and the reward dialog
                            val weightedPicker = WeightedPicker<IntRange>().apply {
                                // Weights 60, 15 and 25 add to 100, so the odds are 60%, 15% and
                                // 25%. The weight, not the range, later picks the wheel stop and
                                // the dialog.
                                addItem(WeightedPicker.WeightedItem(IntRange(20, 50)), 60)
                                addItem(WeightedPicker.WeightedItem(IntRange(60, 70)), 15)
                                addItem(WeightedPicker.WeightedItem(IntRange(150, 200)), 25)
                            }
                            val result = weightedPicker.pickItem()
                            uiStateData.setValue(result)

                            val m = model.value
                            if (m != null) {
                                m.maxCount = count
                                // page is how many spins have been used: for example pageSize 30
                                // and count 29 give page 1. Pages 0 to 5 advance award 0, 6 to 15
                                // award 1, 16 to 30 award 2, and page 31 or higher advances
                                // nothing.
                                val page = m.pageSize - count
                                val builder = StringBuilder()
                                StringHelper.appendDecoded(byteArrayOf(), 113, builder, page)
                                logger.track(builder.append(StringDecoder.decodeBytes(byteArrayOf(), 220)).toString())
                                when {
                                    page < 6 -> {
                                        val item = m.awards[DEFAULT_INDEX]
                                        // The pre-increment is checked for equality, so the prize
                                        // becomes claimable only on the spin that reaches exactly
                                        // 5.
                                        if (++item.current == 5) {
                                            item.claimable = true
                                        }
                                        prizeListData.setValue(m.awards)
                                    }
                                    page < 16 -> {
                                        val item = m.awards[1]
                                        if (++item.current == 10) {
                                            item.claimable = true
                                        }
                                        prizeListData.setValue(m.awards)
                                    }
                                    page < 31 -> {
                                        val item = m.awards[2]

                                        // Award 2's counter stops at 30, but it becomes claimable
                                        // at 15, on the spin that brings it there.
                                        if (m.awards[2].current < 30) {
                                            m.awards[2].current++
                                        }
                                        if (item.current == 15) {
                                            item.claimable = true
                                        }
                                        prizeListData.setValue(m.awards)
                                    }
                                }
                            }
                            // Sends the model as it now stands (lower maxCount and updated award
                            // counters) through uploadConfig.
                            uploadConfig(model.value)
                        }
                    }
                }
            })

        // Each change of the coin balance runs playRewardEffect, which moves the pointer from the
        // last seen balance to the new one.
        CoinRepository.instance.getValueHolder().observe(this) {
            playRewardEffect()
        }
    }

    override fun initLayout() {
        LogUtils.d(StringDecoder.decodeBytes(byteArrayOf(), 204))
        // Links the layout's data binding variable to the shared view model.
        dialBinding.viewModel = viewModel
    }

    /**
     * Inflates without attaching to the container; the fragment framework adds the returned root
     * view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return GameLotteryFragmentDialBinding.inflate(inflater, container, false)
    }

    /**
     * Shows the multiple-reward dialog through a reward ad. A result of -1 goes on to the coin
     * reward dialog with the given amount; any other result fires an automatic spin when auto mode
     * is on, then plays the reward effect.
     */
    fun spinTo(idx: Int, duration: Float) {
        lotteryModel.loadRewardAd(MultipleRewardDialog.newInstance(idx), parentFragmentManager, StringDecoder.decodeBytes(byteArrayOf(), 150), object : (Int) -> Unit {
            override fun invoke(result: Int) {
                if (result == -1) {
                    lotteryModel.loadRewardAd(
                        CoinRewardDialog.newInstance(duration),
                        parentFragmentManager,
                        ByteDecoder.decode(byteArrayOf(), 191),
                        CoinRewardCallback(this@LotteryFragment)
                    )
                } else {
                    if (isAutoSpin()) {
                        dialBinding.wheel.spinButton.performClick()
                    }
                    playRewardEffect()
                }
            }
        })
    }

    /**
     * Maps a spin weight to a dialog: 60 gives the small reward, 25 the large reward, and 15 goes
     * through spinTo with times as the dialog index. Any other value shows nothing.
     */
    fun showRewardDialog(prize: Int?, amount: Float, times: Int = 5) {
        when (prize) {
            60 -> {
                lotteryModel.loadRewardAd(
                    SmallRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    StringDecoder.decodeBytes(byteArrayOf(), 46),
                    SmallRewardCallback(this)
                )
            }
            15 -> spinTo(times, amount)
            25 -> {
                lotteryModel.loadRewardAd(
                    LargeRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    StringDecoder.decodeBytes(byteArrayOf(), 8),
                    LargeRewardCallback(this)
                )
            }
        }
    }

    override fun getStateHolder(): BaseAdapter {
        return viewModel
    }

    /**
     * Reads the auto-spin flag that the switch listener writes into the current model.
     */
    fun isAutoSpin(): Boolean {
        return viewModel.model.value?.enabled!!
    }

    /**
     * Animates the pointer over 1000 ms from the previous balance to the current one, then plays
     * the coin sound.
     */
    fun playRewardEffect() {
        val from = previousRotation
        previousRotation = CoinRepository.instance.currentValue()
        pointerAnimator?.start(dialBinding.pointer, 1000, from, previousRotation)
        val context = requireContext()
        // One MediaPlayer is created lazily on the application context and reused across calls
        // until onDestroyView releases it.
        if (SharedPlayer.player == null) {
            SharedPlayer.player = MediaPlayer.create(context.applicationContext, com.mc.cpyr.lib_common.R.raw.libcommon_gold)
        }
        SharedPlayer.player?.start()
    }

    /**
     * Makes the pointer visible, then plays the collect animation from the content layout toward
     * the pointer with the spin area's image and a count of 4, passing a lambda that runs
     * playRewardEffect.
     */
    fun showSpinButton() {
        if (dialBinding.pointer.visibility != View.VISIBLE) {
            dialBinding.pointer.visibility = View.VISIBLE
        }
        CollectAnimator.play(
            dialBinding.contentLayout,
            dialBinding.pointer,
            dialBinding.spinArea.viewBinding.image,
            4
        ) { playRewardEffect() }
    }

    /**
     * Runs the wheel animator for 2000 ms through the given angle values, which are forwarded
     * unchanged.
     */
    fun animateRotation(view: View, vararg paths: Float) {
        wheelAnimator?.start(view, 2000, *paths)
    }

    /**
     * Each outcome spins to an absolute angle of four full turns plus a stop angle, then keeps
     * only that stop angle. For example 1755 - 4×360 = 315 for weight 15, 1620 gives 180 for 25,
     * and 1710 gives 270 for 60.
     */
    fun rotateToPrize(view: View, prize: Int) {
        when (prize) {

            15 -> {
                getLogger().track(ByteDecoder.decode(byteArrayOf(), 8))
                animateRotation(view, currentRotation, 1755f)
                // Keeping the angle modulo 360 means the next spin starts from an equal angle
                // below 360, so the target is always ahead of the start.
                currentRotation = 315f
            }

            25 -> {
                getLogger().track(ByteDecoder.decode(byteArrayOf(), 21))
                animateRotation(view, currentRotation, 1620f)
                currentRotation = 180f
            }

            60 -> {
                getLogger().track(ByteDecoder.decode(byteArrayOf(), 157))
                animateRotation(view, currentRotation, 1710f)
                currentRotation = 270f
            }
        }
    }

    /**
     * Drops the animator references and frees the shared player, so the next view creates a new
     * one in playRewardEffect.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        wheelAnimator = null
        pointerAnimator = null
        SharedPlayer.player?.release()
        SharedPlayer.player = null
    }

    override fun onResume() {
        super.onResume()
        // Marks the lottery as the active mode in the shared LotteryConfig each time this screen
        // comes to the front.
        LotteryConfig.model = Model.LOTTERY
    }

}
