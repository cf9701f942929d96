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
import com.base.framework.common.network.api.GameApi
import com.base.framework.request.data.RequestObservable
import com.base.framework.request.data.RequestParams
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.game.model.ScratchRecord
import com.mc.cpyr.game.viewmodel.MirorioViewModel
import com.mc.cpyr.lib_common.award.AwardDialogHelper
import app.base.BaseBindingFragment
import com.mc.cpyr.lib_common.base.NavigationEvent
import com.mc.cpyr.lib_common.dialog.BonusDialog
import com.mc.cpyr.lib_common.dialog.CoinDialog
import com.mc.cpyr.lib_common.dialog.DialogManager
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.ext.startScaleAnim
import com.mc.cpyr.lib_common.network.NetworkState
import com.mc.cpyr.lib_common.user.manager.UserManager
import com.mc.cpyr.lib_common.utils.CoinFlyAnimator
import com.mc.cpyr.lib_common.utils.DateUtil
import com.mc.cpyr.lib_common.utils.GoldSoundPlayer
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelManager
import com.mc.cpyr.lib_common.utils.ScratchState
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.ProgressAnimator
import com.mc.cpyr.lib_common.utils.anim.createProgressAnimator
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeStartRunnable
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import app.navigation.EventTracker
import com.util.text.codec.core.StringDecoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import oOOoOoO0.oOOO0oO0.ooOoooO_2

@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseBindingFragment<ViewDataBinding>() {

    private var progress = 0f
    private var scratchAnimator: ProgressAnimator? = null

    private var soundChecked = false

    private val scratchState by lazy {
        ScratchState()
    }

    val viewModel: MirorioViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(MirorioViewModel::class.java)
    }

    val presenter by lazy {
        DialogManager(this)
    }

    override fun initLayout() {
        ooOoooO_2.o0oOo0O0(byteArrayOf(), 168).apply {
            EventTracker.onEvent(this)
        }
        (binding as GameScratchFragmentMirorioBinding).content.run {
            setViewModel(viewModel)
            viewModel.marqueeMessages.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val messages = it as ArrayList<String>
                    marqueeView.run {
                        val inAnimResId = animDuration
                        val outAnimResId: Int = outAnimResId
                        if (messages.isNotEmpty()) {
                            setMessages(messages)

                            post(MarqueeStartRunnable(this, inAnimResId, outAnimResId))
                        }
                    }
                }
            })

            viewModel.visible.observe(this@MirorioFragment, Observer<Boolean> { })

            viewModel.awardType.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val type = it as GameAwardType
                    AwardDialogHelper.show(
                        StringDecoder.decode(byteArrayOf(), 220),
                        childFragmentManager
                    ) { viewModel.onAward(type) }
                }
            })
            viewModel.rewardDialogValue.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val moneyTab = it as Float
                    presenter.show(RewardDialog.newInstance(5), parentFragmentManager,
                            StringDecoder.decode(byteArrayOf(), 249)
                    ) { revealPanel(this@MirorioFragment) }
                }

            })
            viewModel.coinDialogValue.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val cleanCode = it as Float
                    presenter.show(CoinDialog.newInstance(cleanCode), parentFragmentManager,

                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 151)
                    ) { revealPanel(this@MirorioFragment) }
                }
            })
            viewModel.bonusDialogValue.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    val batteryLevel = it as Float
                    presenter.show(BonusDialog.newInstance(batteryLevel), parentFragmentManager,
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 241)
                    ) { revealPanel(this@MirorioFragment) }
                }

            })

            soundCheckBox.setOnCheckedChangeListener { _, isChecked -> soundChecked = isChecked }
            scratchAnimator = createProgressAnimator(this@MirorioFragment, AnimType.VALUE) {
                it.observe(this@MirorioFragment, Observer { })
            }

            scratchLottie.o000O(animatorListener)

            // Clicks are throttled; a scratch only starts when the network is available
            scratchButton.clicks()
                .oooO0OO0(1, TimeUnit.SECONDS)
                .subscribeBy(onNext = {
                    if (!NetworkState.isConnected) {
                        Toast.makeText(requireContext(), getString(R.string.network_cnn_err), Toast.LENGTH_SHORT).show()
                    } else {
                        RequestObservable(
                            RequestParams(
                                StringDecoder.decode(byteArrayOf(), 136),
                                StringDecoder.decode(byteArrayOf(), 188)
                            )
                        )
                            .oOOoOoO0(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = {
                                scratchLottie.playAnimation()
                            })
                    }
                })

            (binding as GameScratchFragmentMirorioBinding).toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
                override fun onWalletClick() {
                    requireActivity().finish()
                }

                override fun onBackClick() {
                    requireActivity().finish()
                    LocalBroadcastManager.getInstance(baseAppComponent.context()).o000ooOO(
                        Intent(ooOoooO_2.o0oOo0O0(byteArrayOf(), 197))
                    )
                }
            })
            scratchButton.addOnLayoutChangeListener(createLayoutChangeListener())

            scratchButton.run {
                startScaleAnim(this, this@MirorioFragment)
            }
        }

        refreshProgress()
    }


    override fun getStateHolder() = viewModel

    override fun onResume() {
        super.onResume()
        ModelManager.setModel(Model.SCRATCH)
    }

    // Animates the panel from the previous to the current progress and plays the gold sound
    fun refreshProgress() {
        val oldProgress = progress
        progress = UserManager.getInstance().getProgress()
        scratchAnimator?.animate((binding as GameScratchFragmentMirorioBinding).content.scratchPanel, 1000, oldProgress, progress)

        GoldSoundPlayer.play(requireContext())
    }

    // Listener of the scratch animation: locks the button while it runs and consumes a chance at its end
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {}

        override fun onAnimationEnd(p0: Animator) {
            (binding as GameScratchFragmentMirorioBinding).content.scratchButton.isEnabled = true
            viewModel.run {
                if (--scratchCount < 0) {
                    navigation.oO000o00(NavigationEvent(ooOoooO_2.o0oOo0O0(byteArrayOf(), 32)))
                } else {

                    pageIndex++
                    visible.oO000o00(true)

                    val type = repository.awardTypeHolder.value.get() as GameAwardType
                    if (pageIndex % 4 == 0) {
                        awardType.oO000o00(type)
                    } else {

                        onAward(type)
                    }

                    scratchRecord.count = scratchCount

                    errorMessage.oO000o00(StringDecoder.decode(byteArrayOf(), 124) + scratchCount + "")

                    val key = StringDecoder.decode(byteArrayOf(), 135)
                    val record = scratchRecord
                    // A record from an earlier day starts over
                    if (DateUtil.isNewDay(record.time)) {
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 105))
                            .d(ooOoooO_2.o0oOo0O0(byteArrayOf(), 127) + ScratchRecord::class.java.simpleName + StringDecoder.decode(byteArrayOf(), 120))
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 105))
                            .d(ooOoooO_2.o0oOo0O0(byteArrayOf(), 168) + record.time + ooOoooO_2.o0oOo0O0(byteArrayOf(), 8) + System.currentTimeMillis() + ooOoooO_2.o0oOo0O0(byteArrayOf(), 156))
                        record.reset()
                    }
                    val json = baseAppComponent.gson().toJson(record)
                    addDisposable(
                        GameApi.get().saveData(key, json)
                            .o0Oo0OO(Schedulers.o000O_3)
                            .OO00o(AndroidSchedulers.mainThread())
                            .oOOO0oo0({ }, { })
                    )

                }

            }
            (binding as GameScratchFragmentMirorioBinding).content.scratchLottie.o0OOo00()

            (binding as GameScratchFragmentMirorioBinding).content.scratchLottie.setProgress(0f)
        }

        override fun onAnimationCancel(p0: Animator) {}

        override fun onAnimationStart(p0: Animator) {
            (binding as GameScratchFragmentMirorioBinding).content.scratchButton.isEnabled = false
        }

    }

    companion object {
        const val ZERO_VALUE = 0

        // Shows the panel and flies coins from it to the header
        private fun revealPanel(scratchFragment: MirorioFragment) {
            with((scratchFragment.binding as GameScratchFragmentMirorioBinding).content.scratchPanel) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }

            CoinFlyAnimator.fly(
                (scratchFragment.binding as GameScratchFragmentMirorioBinding).container,
                (scratchFragment.binding as GameScratchFragmentMirorioBinding).content.scratchPanel,
                (scratchFragment.binding as GameScratchFragmentMirorioBinding).toolbar.getCoinView(),
                4
            ) { scratchFragment.refreshProgress() }
        }
    }


    private fun createLayoutChangeListener() = View.OnLayoutChangeListener { v, left, top, right, bottom,
                                                                            oldLeft, oldTop, oldRight, oldBottom
        ->
        val oldWidth = oldRight - oldLeft
        val oldHeight = oldBottom - oldTop

        val newWidth = right - left
        val newHeight = bottom - top
        if (oldWidth != newWidth || oldHeight != newHeight) {
            scratchAnimator?.animate((binding as GameScratchFragmentMirorioBinding).content.scratchPanel, 0, progress, progress)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return GameScratchFragmentMirorioBinding.inflate(
            inflater,
            container,
            false
        )
    }


}
