/*
 * Shows a dialog with a money amount, the amount still remaining, a progress bar and a withdraw
 * button, all built in onActivityCreated from the two Float arguments. The money line and the
 * remaining line are SpannableStrings coloured by decoded colour strings, and those spans are
 * skipped when a colour string is empty. Clicks on the withdraw button and the close view go to
 * separate listener objects that receive this dialog. onStop cancels the progress layout's
 * animator and drops its reference.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import game.award.zoom.animateZoom
import app.common.lib.ui.databinding.LibcommonDialogMoneyTaskBinding
import app.dialog.reward.BaseBindingDialogFragment
import app.dialog.reward.listener.MoneyTaskCloseListener
import app.dialog.reward.listener.MoneyTaskWithdrawListener
import app.lottie.text.StringBuilderHelper as SpanHelper
import app.core.text.codec.bytes.ByteStringDecoder
import app.data.AppProxy
import app.data.EventBroadcaster
import app.platform.device.info.base.provider.AppComponentHolder
import app.platform.device.info.base.provider.ScreenSize
import com.alibaba.android.arouter.facade.annotation.Route
import app.popup.util.DensityUtil as DensityUtils
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.util.Locale

/**
 * The path lets the router find and create this dialog by string rather than by class.
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<LibcommonDialogMoneyTaskBinding>() {

    companion object {
        const val ZERO = 0

        // Decoded when the class is loaded; the results are not used
        init {
            ByteStringDecoder.decode(byteArrayOf(), 41)
            ByteStringDecoder.decode(byteArrayOf(), 224)
            ByteStringDecoder.decode(byteArrayOf(), 26)
        }
    }

    /**
     * Both amounts stay 0f when the dialog has no arguments or a key is absent, because
     * Bundle.getFloat returns 0f for a missing key.
     */
    @JvmField
    var money: Float = 0f
    @JvmField
    var maxAmount = 0f


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonDialogMoneyTaskBinding {
        return LibcommonDialogMoneyTaskBinding.inflate(inflater, container, false)
    }

    /**
     * The width is the screen width less 74 dp, so about 37 dp is left free on each side when the
     * dialog is centred.
     */
    override fun getDialogWidth(): Int = ScreenSize.screenWidth() - DensityUtils.dp2px(
        AppComponentHolder.baseAppComponent.context(), 74)
    /**
     * A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
     */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(0)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.apply {
            // 从Bundle中读取Float类型数据
            money = getFloat(ooOoooO_2.o0oOo0O0(byteArrayOf(), 56))
            maxAmount = getFloat(ByteStringDecoder.decode(byteArrayOf(), 199))
        }
        EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 209))

        // 金额计算
        val display = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 143), money)
        val displayS = display + ""
        // An empty colour string maps to 0 and turns off the spans below, while any other string
        // must be a format Color.parseColor accepts, or it throws IllegalArgumentException.
        val moneyColor = ByteStringDecoder.decode(byteArrayOf(), 69).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val moneySpannable = SpannableString(displayS)
        if (moneyColor != 0) {
            val start = displayS.indexOf(display)
            if (start >= 0) {
                val end = display.length + start
                // The span covers the whole formatted amount, sizes it at 63 dip and colours it;
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                moneySpannable.setSpan(AbsoluteSizeSpan(63, true), start, end, 33)
                SpanHelper.setColorSpan(moneyColor, moneySpannable, start, display.length + start, 33)
            }
        }
        binding.tvMoney.text = moneySpannable

        // Remaining amount, never below zero
        val remain = if (maxAmount >= money) maxAmount - money else 0f
        // For maxAmount 10 and money 3.5, remain is 6.5; for money 12 it is 0, so the text never
        // shows a negative value.
        val remainRMB = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 181), remain)
        // toInt truncates, so a maxAmount of 10.9 is shown as "10".
        val s = maxAmount.toInt().toString()
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 202, builder, remainRMB)
        val text = builder.append(ByteStringDecoder.decode(byteArrayOf(), 125)).append(s).append('元').toString()
        val words = arrayOf<String?>(remainRMB, s)
        val wordColor = ByteStringDecoder.decode(byteArrayOf(), 42).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val remainSpannable = SpannableString(text)
        if (wordColor != 0) {
            for (word in words) {
                if (word != null) {
                    // indexOf finds only the first match of each word, and the first word that is
                    // not found ends the loop, so the words after it get no colour.
                    val start = text.indexOf(word)
                    if (start < 0) {
                        break
                    }
                    SpanHelper.setColorSpan(wordColor, remainSpannable, start, word.length + start, 33)
                }
            }
        }
        binding.tvRemain.text = remainSpannable

        var buttonName = ByteStringDecoder.decode(byteArrayOf(), 83)
        // When privacy has not been accepted, the button label is rebuilt from more decoded text
        // plus the base label.
        if (!AppProxy.isPrivacyAccepted()) {
            val buttonBuilder = StringBuilder()
            buttonName = SpanHelper.buildDecoded(byteArrayOf(), 147, buttonBuilder, buttonName)
        }
        binding.btnWithdraw.text = buttonName
        binding.btnWithdraw.setOnClickListener(MoneyTaskWithdrawListener(this))
        binding.closeView.setOnClickListener(MoneyTaskCloseListener(this))
        animateZoom(binding.btnWithdraw, viewLifecycleOwner)
        // The progress layout is given the raw money and the truncated maximum.
        binding.progressLayout.mMoney = money
        binding.progressLayout.mMax = maxAmount.toInt()
    }

    override fun onStop() {
        super.onStop()
        // binding is read here, so this relies on the view still existing at onStop.
        val progressLayout = binding.progressLayout
        val animator = progressLayout.animator
        animator?.cancel()
        progressLayout.animator = null
    }


}
