/*
 * Shows a full-screen dialog that credits a coin reward and offers a button that requests an ad
 * for a further reward step. The amount enters through fragment arguments set by newInstance and
 * is read back in onActivityCreated. On a fresh creation the amount, multiplied by the current
 * level, is added to the coin balance. The same method starts a four-tick countdown, wires the
 * close and reward buttons, and loads an ad into the container. The countdown subscription lives
 * in a CompositeDisposable that onDestroyView disposes and clears, and onStart stretches the
 * window to the screen size.
 */
package app.dialog.reward

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.util.ResumedRunner
import base.util.display.ScreenSize
import app.base.util.baseAppComponent
import app.codec.TextDecoder
import app.codec.builder.DecodedAppender
import app.codec.text.StringDecoder
import app.data.AppProxy
import app.data.EventBroadcaster
import app.dialog.R
import app.ad.callback.AdLoader
import animation.LotteryConfig
import animation.LottieOverlayConfig
import com.mc.cpyr.lib_common.utils.Model
import app.coin.progress.reward.CoinBalance
import app.dialog.databinding.LibcommonFragmentDialSucDialogBinding
import app.storage.AppMessenger
import game.award.zoom.ScoreFormatter
import game.award.zoom.animateZoom
import toolkit.android.ext.dimension.dpToPx as withDp
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AwardSuccessDialog : BaseBindingDialogFragment<LibcommonFragmentDialSucDialogBinding>() {

    /**
     * Overlay shown over the reward button once it has been laid out.
     */
    private val viewModel: Lazy<LottieOverlayConfig> =
        lazy { LottieOverlayConfig() }

    /**
     * Filled from the arguments in onActivityCreated, and left at 0 when no arguments or no value
     * are present.
     */
    var goldAmount = 0f
    /**
     * Created on demand and nulled in onDestroyView, so a recreated view gets a fresh container
     * instead of a disposed one.
     */
    private var adLoader: CompositeDisposable? = null
    /**
     * Stays 1 until it is read from CoinBalance, and then acts as the multiplier for the credited
     * coins.
     */
    private var curlevel = 1
    /**
     * Ad callbacks hand their follow-up tasks to this runner instead of running them inline.
     */
    private val resumedRunner = ResumedRunner(this)

    companion object {
        // These calls run once when the class loads, and their results are discarded.
        init {
            StringDecoder.decode(byteArrayOf(), 120)
            StringDecoder.decode(byteArrayOf(), 235)
        }

        /**
         * @param amount Float 奖励的金币数
         * @return AwardSuccessDialog
         */
        fun newInstance(amount: Float): AwardSuccessDialog {
            // The amount travels in the arguments Bundle, which Android restores when it recreates
            // the fragment, so a constructor parameter is not needed.
            val fragment = AwardSuccessDialog()
            val bundle = Bundle()
            bundle.putFloat(TextDecoder.decode(byteArrayOf(), 209), amount)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tagging the view with this fragment lets view-tree lookups on goldCoinView find it as
        // their lifecycle owner.
        binding.goldCoinView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        goldAmount = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 23), 0f) ?: 0f

        if (null == adLoader) {
            adLoader = CompositeDisposable()
        }

        // The interval emits 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds and then completes because of
        // take(4), with each tick delivered on the main thread.
        adLoader?.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                          .take(4)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribeBy(onNext = CountdownTickAction(this, 4L)))

        when (LotteryConfig.model) {
            Model.NONE -> {

            }
            Model.APP -> EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 226))
            Model.HTML -> EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 150))
            else -> {}
        }

        // The close button starts hidden. Dismissing with state loss allowed avoids an exception
        // if the state has already been saved.
        binding.ivClose.run {
            visibility = View.GONE
            setOnClickListener {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }

        curlevel =
            CoinBalance.ensureConfig().getLevel()
        binding.tvLevel.text = curlevel.toString()
        // Coins are credited only on a fresh creation, so recreation does not credit them twice.
        // For example, an amount of 1.5 at level 3 adds 4.5.
        if (savedInstanceState == null) CoinBalance.ensureConfig().addCoins(goldAmount * curlevel)
        // The label shows the base amount formatted by ScoreFormatter with 2, not the amount
        // multiplied by the level.
        binding.tvGoldCoinNumber.text = StringDecoder.decode(byteArrayOf(), 130) + ScoreFormatter.format(
            goldAmount,
            2
        ) + ""

        if (savedInstanceState == null) binding.goldCoinView.setGoldNum(goldAmount)

        binding.tvGetReward.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so the overlay is placed once, after the first
                // layout gives the button its real size.
                v.removeOnLayoutChangeListener(this)
                val targetView = binding.tvGetReward
                // Places the overlay 40dp left of the button's centre. For a 300px-wide button at
                // density 2, x is 150 − 80 = 70px.
                val x = targetView.width / 2 - withDp(requireActivity(), 40)
                val y = withDp(requireActivity(), 10)
                viewModel.value.show(binding.clContent, binding.tvGetReward, x, y)
            }

        })

        var awardText = getString(R.string.libcommon_dialog_award_tx)
        // The extra text is appended only when the app is not auditing.
        if (!AppProxy.isAuditing()) {
            awardText = DecodedAppender.append(byteArrayOf(), 147, StringBuilder(), awardText)
        }
        binding.tvGetReward.text = awardText
        animateZoom(binding.tvGetReward, viewLifecycleOwner)
        binding.tvGetReward.setOnClickListener {
            // The button is disabled on the first tap so that repeated taps cannot start several
            // ad requests.
            binding.tvGetReward.isEnabled = false
            when (LotteryConfig.model) {
                Model.NONE -> {

                }
                Model.APP -> EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 6))
                Model.HTML -> EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 175))
                else -> {}
            }

            AdLoader.requestAd(TextDecoder.decode(byteArrayOf(), 96), childFragmentManager) { status ->
                // AdStatus values are matched by their position in the enum
                when (status.ordinal) {
                    3 -> {
                        LotteryConfig.report()
                        if (LotteryConfig.model == Model.APP) {
                            EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 105))
                        }
                    }
                    // Ordinal 5 updates the gold number and 6 dismisses the dialog, both through
                    // resumedRunner. Ordinals other than 3, 5, 6 and 7 are ignored.
                    5 -> resumedRunner.post(GoldNumUpdater(this))
                    6 -> resumedRunner.post(AwardDismissTask(this))
                    7 -> {
                        val message = getString(R.string.get_award_err)
                        // The application context is used, so the toast does not depend on this
                        // fragment still being attached.
                        Toasty.info(baseAppComponent.application(), message).show()
                    }
                }
            }
        }

        // The ad is shown inside flAdContainer. Only SHOW_SUCCESS triggers a follow-up, which
        // depends on the model.
        AdLoader.showAd(TextDecoder.decode(byteArrayOf(), 122), binding.flAdContainer, this) {
            if (it == AdStatus.SHOW_SUCCESS) {
                when (LotteryConfig.model) {
                    Model.NONE -> {

                    }
                    Model.APP -> AppMessenger.instance.showInfo()
                    Model.HTML -> EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 201))
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any remaining countdown ticks, so they do not reach a destroyed view.
        adLoader?.dispose()
        adLoader = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so the size and top gravity are
        // applied here rather than earlier.
        dialog?.window?.setLayout(ScreenSize.getWidth(), ScreenSize.getHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentDialSucDialogBinding =
        LibcommonFragmentDialSucDialogBinding.inflate(inflater, container, false)
}
