/*
 * Shows a reward dialog that reads an amount and award type from its arguments, reports analytics
 * events keyed by award type and by the Source ordinal, and fills the price, hint and button texts
 * from CoinBalance. An overlay is placed once the content layout is first measured. In type 1,
 * tapping the open image requests an ad: status ordinal 5 switches the dialog to type 2, refreshes
 * the texts and credits coins, and ordinal 7 shows an error toast. In type 2, that tap behaves
 * like the close view: it reports, sets result code -3 and dismisses. awardType is the shared
 * state that updatePrice and updateSubmitButton read, so it must be set before they run.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.core.di.component.base.holder.BaseAppHolder
import app.module.lib.common.R
import app.ad.callback.AdLoader
import app.coin.progress.reward.CoinBalance
import app.dialog.reward.BaseBindingDialogFragment as BaseDialogFragment
import app.module.lib.common.databinding.AwardDialogBinding
import animation.LotteryConfig as Consumer
import animation.LottieOverlayConfig
import app.stats.event.core.Logger
import app.data.AppProxy as PrivacySettings
import app.lottie.codec.Base64Decoder
import app.support.span.text.core.StringBuilderHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR
import runtime.strings.StringDecoder
import app.popup.util.DensityUtil.dp2px

/**
 * 红包奖励弹框
 *
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseDialogFragment<AwardDialogBinding>() {
    /**
     * Base reward value. If the arguments lack its key, the current value is kept as the default,
     * so it stays 0f.
     */
    private var amount = 0f
    /**
     * Multiplier for the reward. It is replaced by the CoinBalance level in onActivityCreated
     * before any price is computed from it.
     */
    private var maxAmount = 1
    /**
     * 1 is the state where the open image requests an ad, and 2 is the granted state. Any other
     * value takes the non-1 branches when reporting and pricing.
     */
    private var awardType = 1
    /**
     * Created lazily, on the first layout pass that positions the overlay.
     */
    private val stateHolder by lazy { LottieOverlayConfig() }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 235)
            Base64Decoder.decode(byteArrayOf(), 109)
            StringDecoder.decode(byteArrayOf(), 216)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // awardType falls back to 1 when its key is missing, so a dialog without arguments
            // starts in the ad-request state.
            amount = it.getFloat(Base64Decoder.decode(byteArrayOf(), 91), amount)
            awardType = it.getInt(Base64Decoder.decode(byteArrayOf(), 161), 1)
        }
        // Type 1 reports one fixed event. Every other type reports according to the source.
        if (1 == awardType) {
            Logger.reportError(StringDecoder.decode(byteArrayOf(), 121))
        } else {
            // report the ad source of this dialog
            Consumer.withSource { source: Source ->
                when (source.ordinal) {
                    3 -> Logger.reportError(Base64Decoder.decode(byteArrayOf(), 25))
                    4 -> Logger.reportError(StringDecoder.decode(byteArrayOf(), 185))
                    5 -> Logger.reportError(StringDecoder.decode(byteArrayOf(), 18))
                    9 -> {
                        // event key decoded in place
                        val bytes = byteArrayOf()
                        // Walks from the last byte down to index 1, XORing each byte with the byte
                        // before it. Going backwards means each predecessor is still unmodified
                        // when it is read. The first byte is then XORed with 83. For example,
                        // bytes [a, b] become [a^83, b^a].
                        var index = bytes.size - 1
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (83 xor bytes[0].toInt()).toByte()
                        Logger.reportError(String(bytes, Charsets.UTF_8))
                    }
                }
            }
        }
        // Must run before updatePrice, which multiplies amount by this level.
        maxAmount = CoinBalance.instance.getLevel()
        // position the overlay once the layout has been measured
        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // Removing the listener first makes the overlay show only once. Without it, every
                // later relayout would call show again.
                v.removeOnLayoutChangeListener(this)
                // Horizontal offset is half the image width minus 40dp. For example, a 200px width
                // on a density-2 screen gives 100 - 80 = 20px, and startY is 20px.
                val startX = binding.openImage.width / 2 - dp2px(requireActivity(), 40)
                val startY = dp2px(requireActivity(), 10)
                stateHolder.show(binding.contentLayout, binding.openImage, startX, startY)
            }
        })
        //设置关闭按钮点击事件
        binding.closeView.setOnClickListener {
            // Reporting runs first, then the result code -3 and the dismissal follow, whatever the
            // source.
            Consumer.withSource { source: Source ->
                if (1 == awardType) {
                    Logger.reportError(StringDecoder.decode(byteArrayOf(), 11))
                } else {
                    when (source.ordinal) {
                        3 -> Logger.reportError(Base64Decoder.decode(byteArrayOf(), 144))
                        4 -> Logger.reportError(Base64Decoder.decode(byteArrayOf(), 55))
                        5 -> Logger.reportError(Base64Decoder.decode(byteArrayOf(), 103))
                        9 -> {
                            // event key decoded in place
                            val bytes = byteArrayOf()
                            var index = bytes.size - 1
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            // Same backward XOR pass as above, with 252 as the constant for the
                            // first byte.
                            if (bytes.isNotEmpty()) bytes[0] = (252 xor bytes[0].toInt()).toByte()
                            Logger.reportError(String(bytes, Charsets.UTF_8))
                        }
                    }
                }
            }
            setResultCode(-3)
            dismissAllowingStateLoss()
        }
        // The submit button shows its selected form only in type 2.
        val isSimulate = awardType == 2
        CoinBalance.instance.formatValue(this.amount * 2)
        updateSubmitButton(isSimulate)
        // Passing false shows the balance for the current type rather than the redeemed amount.
        updatePrice(false)
        //更新提示文字
        val cal = CoinBalance.instance
        // Config is ensured before currentValue is read for the hint.
        cal.ensureConfig()
        updateHintText(cal.formatValue(cal.currentValue()))
        binding.openImage.setOnClickListener {
            // Once the reward is granted, the open image acts like the close view and never
            // requests another ad.
            if (2 == awardType) {
                Consumer.withSource { source: Source ->
                    when (source.ordinal) {
                        3 -> Logger.reportError(Base64Decoder.decode(byteArrayOf(), 94))
                        4 -> Logger.reportError(StringDecoder.decode(byteArrayOf(), 131))
                        5 -> Logger.reportError(StringDecoder.decode(byteArrayOf(), 64))
                        9 -> {
                            // event key decoded in place
                            val bytes = byteArrayOf()
                            var index = bytes.size - 1
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            if (bytes.isNotEmpty()) bytes[0] = (205 xor bytes[0].toInt()).toByte()
                            Logger.reportError(String(bytes, Charsets.UTF_8))
                        }
                    }
                }
                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            Logger.reportError(StringDecoder.decode(byteArrayOf(), 197))
            // Only status ordinals 5 and 7 are handled. Other statuses leave the dialog unchanged.
            AdLoader.requestAd(StringDecoder.decode(byteArrayOf(), 191), childFragmentManager) { status: AdStatus ->
                when (status.ordinal) {
                    5 -> {
                        // awardType is switched before updatePrice, so pricing uses the type-2
                        // branch. Because redeem is true, the shown amount becomes amount *
                        // maxAmount. For example, amount 0.5 with maxAmount 4 credits 2.0 coins.
                        // The hint is refreshed before addCoins, so it shows the value from before
                        // the credit.
                        awardType = 2
                        updateSubmitButton(true)
                        val randomPrice = this.amount * maxAmount
                        updatePrice(true)
                        CoinBalance.instance.let {
                            it.ensureConfig()
                            updateHintText(it.formatValue(it.currentValue()))
                            it.addCoins(randomPrice)
                        }
                    }
                    7 -> {
                        //显示错误信息
                        val err = getString(R.string.get_award_err)
                        // The toast is built from the application context rather than the
                        // fragment's own context.
                        val application = BaseAppHolder.baseAppComponent.application()
                        Toasty.custom(
                            application,
                            err,
                            AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                            ContextCompat.getColor(application, ToastyR.color.infoColor),
                            ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                            0,
                            true,
                            true
                        ).show()
                    }
                }
            }
        }
        // Loads an ad into adContainer. The callback ignores every status.
        AdLoader.showAd(Base64Decoder.decode(byteArrayOf(), 204), binding.adContainer, this, callback = { _: AdStatus -> })
    }

    override fun onDestroyView() {
        // Cancels and clears the close view's countdown timer while the binding is still valid,
        // before the base class tears down the view.
        binding.closeView.run {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        super.onDestroyView()
    }

    private fun updatePrice(redeem: Boolean) {
        // In type 1 the balance is amount * maxAmount, otherwise just amount. For example, amount
        // 0.3 with level 10 in type 1 formats 3.0. With redeem true, withdrawal uses amount *
        // maxAmount in every type.
        val balance = CoinBalance.instance.formatValue(
            if (1 == awardType) this.amount * maxAmount else this.amount
        )
        val withdrawal = if (redeem) CoinBalance.instance.formatValue(this.amount * maxAmount) else balance
        binding.addAmountText.visibility = if (1 == this.awardType) View.VISIBLE else View.GONE
        binding.addAmountText.text = Base64Decoder.decode(byteArrayOf(), 56) + this.amount + ""
        val header = if (1 == this.awardType) {
            Base64Decoder.decode(byteArrayOf(), 201)
        } else {
            Base64Decoder.decode(byteArrayOf(), 141)
        }
        val textSpan = StringBuilder().append(header).append(withdrawal).append("元").toString()
        // When the decoded colour text is empty, priceColor is 0 and the price is left unstyled.
        val priceColor = Base64Decoder.decode(byteArrayOf(), 176).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val spannable = SpannableString(textSpan)
        // enlarge and tint the amount inside the text
        if (priceColor != 0) {
            // indexOf styles the first occurrence of the amount text within the header plus amount
            // string.
            val start = textSpan.indexOf(withdrawal)
            if (start >= 0) {
                // The amount is enlarged to 39dip. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
                // the span does not grow when text is inserted at its edges.
                spannable.setSpan(AbsoluteSizeSpan(39, true), start, start + withdrawal.length, 33)
                StringBuilderHelper.setColorSpan(priceColor, spannable, start, start + withdrawal.length, 33)
            }
        }
        binding.priceText.text = spannable
    }

    /**
     * The selected form clears all compound drawables. The unselected form appends extra decoded
     * text when privacy has not been accepted.
     */
    private fun updateSubmitButton(selected: Boolean) {
        binding.submitText.run {
            if (selected) {
                text = StringDecoder.decode(byteArrayOf(), 223)
                setCompoundDrawables(null, null, null, null)
            } else {
                var label = Base64Decoder.decode(byteArrayOf(), 123)
                if (!PrivacySettings.isPrivacyAccepted()) {
                    label = StringBuilderHelper.appendDecoded(byteArrayOf(), 147, StringBuilder(), label)
                }
                text = label
            }
        }
    }

    private fun updateHintText(vm: String) {
        // Prefixes the formatted current coin value with a fixed hint label.
        binding.hintText.text = Base64Decoder.decode(byteArrayOf(), 124) + vm + ""
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): AwardDialogBinding {
        // attachToParent is false, so attaching the inflated view is left to the dialog framework.
        return AwardDialogBinding.inflate(inflater, container, false)
    }
}
