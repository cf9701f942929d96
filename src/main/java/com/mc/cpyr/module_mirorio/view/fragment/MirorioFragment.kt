/*
 * Runs the scratch screen. A tap on the scratch button plays a Lottie animation. When it ends, a
 * chance is used up, an award type is picked, and the day's record is uploaded. The
 * activity-scoped view model drives the screen through LiveData observers set up in initLayout.
 * The margin observers open dialogs through the presenter, whose callback calls revealPanel.
 * revealPanel shows the panel, flies coins to the wallet view and then calls refreshProgress,
 * which animates the panel from the stored progress to the user's current value. All of this reads
 * the binding built by createBinding.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.framework.common.app.baseAppComponent
import com.base.framework.common.log.core.Logger
import app.network.remote.service.http.client.api.ApiProvider
import app.lottie.anim.AnimObservable as RequestObservable
import app.lottie.anim.LottieAnim as RequestParams
import com.jakewharton.rxbinding4.view.clicks
import app.reward.model.RewardConfig as ScratchRecord
import app.popup.model.DialogViewModel as MirorioViewModel
import app.ad.callback.AdLoader as AwardDialogHelper
import app.base.BaseBindingFragment
import app.mirorio.award.ui.AwardStatusLambda
import com.mc.cpyr.lib_common.base.Event as NavigationEvent
import app.dialog.reward.GiftBigDialogFragment as BonusDialog
import app.dialog.reward.AwardSuccessDialog as CoinDialog
import app.dialog.reward.RewardDialogController as DialogManager
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.dialog.reward.LotteryRedPacketFragment as RewardDialog
import game.award.zoom.animateZoom as startScaleAnim
import com.mc.cpyr.lib_common.network.NetworkState
import app.coin.progress.reward.CoinBalance as UserManager
import com.mc.cpyr.lib_common.utils.CollectAnimator as CoinFlyAnimator
import animation.DateUtils as DateUtil
import com.mc.cpyr.lib_common.utils.GoldSoundPlayer
import com.mc.cpyr.lib_common.utils.Model
import animation.LotteryConfig as ModelManager
import com.mc.cpyr.lib_common.utils.ScratchState
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.lottery.animation.AnimationDriver as ProgressAnimator
import app.lottery.animation.AnimationDriver.Companion.newInstance as createProgressAnimator
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.ui.cashprogress.marquee.MarqueeStartTask as MarqueeStartRunnable
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import app.data.EventBroadcaster as EventTracker
import com.util.text.codec.core.StringDecoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * Registered with ARouter under this path, so it can be opened by path rather than by class.
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Holds the last value read in refreshProgress. It is the start point of the next panel
     * animation and the fixed value used when the button changes size.
     */
    private var progress = 0f
    private var scratchAnimator: ProgressAnimator? = null

    /**
     * Mirrors the sound check box and is updated on every toggle.
     */
    var soundChecked = false

    private val scratchState by lazy {
        ScratchState()
    }

    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with anything in
     * the same activity that asks for this class. NewInstanceFactory builds it through its
     * no-argument constructor.
     */
    val viewModel: MirorioViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(MirorioViewModel::class.java)
    }

    /**
     * Created on first use with this fragment. Every dialog opened by the margin observers goes
     * through it.
     */
    val presenter by lazy {
        DialogManager(this)
    }

    override fun initLayout() {
        // Reports a tracking event each time the layout is initialised.
        ooOoooO_2.o0oOo0O0(byteArrayOf(), 168).apply {
            EventTracker.track(this)
        }
        (binding as GameScratchFragmentMirorioBinding).content.run {
            setViewModel(viewModel)
            // The value is cast to a list of strings. An empty list leaves the marquee as it is.
            viewModel.linesData.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val messages = it as ArrayList<String>
                    marqueeView.run {
                        val inAnimResId = inAnimResId
                        val outAnimResId: Int = outAnimResId
                        if (messages.isNotEmpty()) {
                            setMessages(messages)

                            // Starting is posted to the view's queue, so it runs after the new
                            // messages are set. It reuses the view's own in and out animation
                            // resources.
                            post(MarqueeStartRunnable(this, inAnimResId, outAnimResId))
                        }
                    }
                }
            })

            viewModel.visible.observe(this@MirorioFragment, Observer<Boolean> { })

            // Each new award type starts an ad request through the child fragment manager.
            // AwardStatusLambda gets the fragment and the type to act on the result.
            viewModel.awardType.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val type = it as GameAwardType
                    AwardDialogHelper.requestAd(
                        StringDecoder.decode(byteArrayOf(), 220),
                        childFragmentManager
                    , AwardStatusLambda(this@MirorioFragment, type))
                }
            })
            // The three margin observers follow one pattern: each shows a different dialog through
            // the presenter and reveals the panel when the presenter calls back. This one builds
            // its dialog from a fixed argument of 5.
            viewModel.centerMargin.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val moneyTab = it as Float
                    presenter.loadRewardAd(RewardDialog.newInstance(5), parentFragmentManager,
                            StringDecoder.decode(byteArrayOf(), 249)
                    ) { revealPanel(this@MirorioFragment) }
                }

            })
            // The observed Float is passed into the coin dialog.
            viewModel.leftMargin.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val cleanCode = it as Float
                    presenter.loadRewardAd(CoinDialog.newInstance(cleanCode), parentFragmentManager,

                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 151)
                    ) { revealPanel(this@MirorioFragment) }
                }
            })
            // Same pattern, with the bonus dialog built from the observed Float.
            viewModel.rightMargin.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val batteryLevel = it as Float
                    presenter.loadRewardAd(BonusDialog.newInstance(batteryLevel), parentFragmentManager,
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 241)
                    ) { revealPanel(this@MirorioFragment) }
                }

            })

            soundCheckBox.setOnCheckedChangeListener { _, isChecked -> soundChecked = isChecked }
            // The animator drives the panel's value animation. The lambda observes what the
            // animator hands back with an observer that does nothing.
            scratchAnimator = createProgressAnimator(this@MirorioFragment, AnimType.VALUE) {
                it.observe(this@MirorioFragment, Observer { })
            }

            // The listener is a property set when the fragment is constructed, so it already
            // exists here even though it is declared further down.
            scratchLottie.addAnimatorListener(animatorListener)

            // Clicks are throttled; a scratch only starts when the network is available
            scratchButton.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeBy(onNext = {
                    if (!NetworkState.isConnected) {
                        Toast.makeText(requireContext(), getString(R.string.network_cnn_err), Toast.LENGTH_SHORT).show()
                    } else {
                        // When the first decoded value is empty, the animation plays at once.
                        // Otherwise it plays only when the request observable emits, on the main
                        // thread. Example: two taps 0.4 s apart reach this point once, because of
                        // the one-second throttle.
                        if (StringDecoder.decode(byteArrayOf(), 136).isEmpty()) return@subscribeBy scratchLottie.playAnimation()
                        RequestObservable(
                            RequestParams(
                                StringDecoder.decode(byteArrayOf(), 136),
                                StringDecoder.decode(byteArrayOf(), 188)
                            )
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = {
                                scratchLottie.playAnimation()
                            })
                    }
                })

            (binding as GameScratchFragmentMirorioBinding).toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
                // Both toolbar actions finish the host activity; only back also sends a local
                // broadcast.
                override fun onWalletClick() {
                    requireActivity().finish()
                }

                override fun onBackClick() {
                    requireActivity().finish()
                    // Sent through the application context from baseAppComponent rather than the
                    // finishing activity.
                    LocalBroadcastManager.getInstance(baseAppComponent.context()).sendBroadcast(
                        Intent(ooOoooO_2.o0oOo0O0(byteArrayOf(), 197))
                    )
                }
            })
            // Keeps the panel in step with the button's size; see createLayoutChangeListener.
            scratchButton.addOnLayoutChangeListener(createLayoutChangeListener())

            scratchButton.run {
                // Starts the zoom animation on the button, tied to this fragment.
                startScaleAnim(this, this@MirorioFragment)
            }
        }

        // The first call animates from the initial progress of 0 to the user's current value.
        refreshProgress()
    }


    /**
     * Hands the activity-scoped view model to the base class as its state holder.
     */
    override fun getStateHolder() = viewModel

    override fun onResume() {
        super.onResume()
        // Sets the shared lottery model to scratch on every resume, not only the first.
        ModelManager.model = Model.SCRATCH
    }

    // Animates the panel from the previous to the current progress and plays the gold sound
    fun refreshProgress() {
        // Example: if progress held 3 and currentValue() now returns 5, the panel animates from 3
        // to 5 over 1000 ms.
        val oldProgress = progress
        progress = UserManager.instance.currentValue()
        scratchAnimator?.start((binding as GameScratchFragmentMirorioBinding).content.scratchPanel, 1000, oldProgress, progress)

        // The sound plays on every call, including the first one from initLayout.
        GoldSoundPlayer.play(requireContext())
    }

    // Listener of the scratch animation: locks the button while it runs and consumes a chance at its end
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {}

        // Re-enables the button that onAnimationStart disabled, before the outcome is decided.
        override fun onAnimationEnd(p0: Animator) {
            (binding as GameScratchFragmentMirorioBinding).content.scratchButton.isEnabled = true
            viewModel.run {
                // The value is decremented before the test. Example: 1 becomes 0, which is not
                // below zero, so an award is handed out. 0 becomes -1, and a navigation event is
                // posted instead.
                if (--progress < 0) {
                    navigation.value = NavigationEvent(ooOoooO_2.o0oOo0O0(byteArrayOf(), 32))
                } else {

                    // pageIndex counts completed scratches. Every fourth one (4, 8, ...) sends the
                    // picked type to awardType, whose observer requests an ad; the rest go to
                    // updateMargin.
                    pageIndex++
                    visible.value = true

                    val type = stateHolder.awards.value.pick()
                    if (pageIndex % 4 == 0) {
                        awardType.value = type
                    } else {

                        updateMargin(type)
                    }

                    // The record's limit and the displayed message both take the decremented
                    // value.
                    pageData.limit = progress

                    errorMessage.value = StringDecoder.decode(byteArrayOf(), 124) + progress + ""

                    val key = StringDecoder.decode(byteArrayOf(), 135)
                    val record = pageData
                    // A record from an earlier day starts over
                    if (DateUtil.isDifferentDay(record.timestampMillis)) {
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 105))
                            .d(ooOoooO_2.o0oOo0O0(byteArrayOf(), 127) + ScratchRecord::class.java.simpleName + StringDecoder.decode(byteArrayOf(), 120))
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 105))
                            .d(ooOoooO_2.o0oOo0O0(byteArrayOf(), 168) + record.timestampMillis + ooOoooO_2.o0oOo0O0(byteArrayOf(), 8) + System.currentTimeMillis() + ooOoooO_2.o0oOo0O0(byteArrayOf(), 156))
                        // The reset happens before serialising, so a record from an earlier day is
                        // uploaded in its refreshed state.
                        record.refresh()
                    }
                    // The record is serialised with the app's Gson instance and uploaded on the io
                    // scheduler. Both the success and error handlers are empty, and the
                    // subscription is registered through addDisposable.
                    val json = baseAppComponent.gson().toJson(record)
                    addDisposable(
                        ApiProvider.api().upload(key, json)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, { })
                    )

                }

            }
            (binding as GameScratchFragmentMirorioBinding).content.scratchLottie.pauseAnimation()

            (binding as GameScratchFragmentMirorioBinding).content.scratchLottie.setProgress(0f)
        }

        override fun onAnimationCancel(p0: Animator) {}

        // Disables the button while the animation plays, so a tap cannot start a second scratch on
        // top of it.
        override fun onAnimationStart(p0: Animator) {
            (binding as GameScratchFragmentMirorioBinding).content.scratchButton.isEnabled = false
        }

    }

    /**
     * revealPanel takes the fragment as an explicit argument, so dialog callbacks can call it from
     * the companion.
     */
    companion object {
        const val ZERO_VALUE = 0

        // Shows the panel and flies coins from it to the header
        fun revealPanel(scratchFragment: MirorioFragment) {
            // Visibility is written only when it differs from VISIBLE.
            with((scratchFragment.binding as GameScratchFragmentMirorioBinding).content.scratchPanel) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }

            // Coins fly inside the container from the panel to the wallet view, with the argument
            // 4. When they finish, refreshProgress runs, which animates the panel and plays the
            // sound.
            CoinFlyAnimator.play(
                (scratchFragment.binding as GameScratchFragmentMirorioBinding).container,
                (scratchFragment.binding as GameScratchFragmentMirorioBinding).content.scratchPanel,
                (scratchFragment.binding as GameScratchFragmentMirorioBinding).toolbar.getWalletView(),
                4
            ) { scratchFragment.refreshProgress() }
        }
    }


    /**
     * Old and new sizes are compared so that a move without a resize does nothing.
     */
    private fun createLayoutChangeListener() = View.OnLayoutChangeListener { v, left, top, right, bottom,
                                                                            oldLeft, oldTop, oldRight, oldBottom
        ->
        val oldWidth = oldRight - oldLeft
        val oldHeight = oldBottom - oldTop

        val newWidth = right - left
        val newHeight = bottom - top
        // Example: a button that goes from 200 to 240 wide restarts the animator with duration 0
        // from progress to progress. This snaps the panel to the current value without animating.
        if (oldWidth != newWidth || oldHeight != newHeight) {
            scratchAnimator?.start((binding as GameScratchFragmentMirorioBinding).content.scratchPanel, 0, progress, progress)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflated with attachToParent false; the fragment machinery adds the returned root to the
        // container.
        return GameScratchFragmentMirorioBinding.inflate(
            inflater,
            container,
            false
        )
    }


}
