/*
 * A dialog fragment that shows a withdrawal amount and the app's name. onActivityCreated reads
 * money and maxAmount from the arguments, enlarges and colours the whole-number digits of
 * maxAmount inside a decoded sentence, and picks the confirm button text by comparing the two
 * values. It then wires the zoom animation, the click listeners and the progress view. The
 * remaining overrides give the base dialog its binding, width and transparent background.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import support.strings.StringDecoder

import app.text.codec.core.TextDecoder
import app.lottie.text.StringBuilderHelper as TextHelper
import app.base.core.common.util.device.ScreenSize
import app.base.core.common.util.device.AppComponentHolder
import app.logging.core.util.debug.DebugLog
import app.module.lib.common.RedPacketHolder.WithdrawBinding
import game.award.zoom.animateZoom
import app.dialog.reward.BaseBindingDialogFragment
import app.dialog.reward.listener.WithdrawConfirmListener
import app.dialog.reward.listener.WithdrawCloseListener

import app.popup.util.DensityUtil as DisplayUtils

/**
 * Registers this fragment with ARouter under this path, so it can be looked up by the path string.
 */
@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<WithdrawBinding>() {

    companion object {
        const val ZERO = 0

        init {
            StringDecoder.decode(byteArrayOf(), 45)
            TextDecoder.decode(byteArrayOf(), 131)
            StringDecoder.decode(byteArrayOf(), 102)
        }
    }



    /**
     * Returns the device width minus whatever dp2px gives for 74, so the dialog keeps a fixed
     * margin on any screen.
     */
    override fun getDialogWidth(): Int {
        val deviceWidth = ScreenSize.getDeviceWidth()
        return deviceWidth - DisplayUtils.dp2px(AppComponentHolder.baseAppComponent.application(), 74)
    }
    /**
     * Current amount; compared with maxAmount to choose the button label, and passed unchanged to
     * the progress view.
     */
    @JvmField
    var money = 0f
    /**
     * Target amount; only its truncated integer part is displayed.
     */
    @JvmField
    var maxAmount = 0f
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DebugLog.log(TextDecoder.decode(byteArrayOf(), 188))
        // With no arguments both fields stay at 0f, and Bundle.getFloat also yields 0f for a
        // missing key.
        arguments?.let {
            money = it.getFloat(TextDecoder.decode(byteArrayOf(), 93))
            maxAmount = it.getFloat(TextDecoder.decode(byteArrayOf(), 17))
        }
        // 1. 准备文本和加粗文本
        val mBoldText = maxAmount.toInt().toString()
        // toInt truncates the value, so 29.9f is shown as "29".
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 100, builder, mBoldText)
        val mFullText = TextHelper.finishDecoded(byteArrayOf(), 41, builder)
        // An empty decoded colour becomes 0, which makes the check below skip both spans.
        val mTextColor = TextDecoder.decode(byteArrayOf(), 17).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
// 2. 使用SpannableString处理金额样式
        val mSpannable = SpannableString(mFullText)
        // 3. 获取加粗文本的起始位置
        val mBoldStartIndex = mFullText.indexOf(mBoldText)
        // Spans are applied only when the digits occur in the full text and the colour is
        // non-zero; otherwise the text stays plain.
        if (mBoldText == null || mTextColor == 0 || mBoldStartIndex < 0) {
            // 如果加粗的文本未找到或颜色无效，则不进行任何操作
        } else {
            // If the digits "100" start at index 5, the spans cover 5 to 8; EXCLUSIVE_EXCLUSIVE
            // keeps them from spreading to text inserted at either edge.
            val mBoldEndIndex = mBoldStartIndex + mBoldText.length
            // 4. 设置文本样式
            mSpannable.setSpan(
                    AbsoluteSizeSpan(63, true),      // 仅设置字体大小，单位为dp
                mBoldStartIndex,        // 起始位置
                mBoldEndIndex,          // 结束位置
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            TextHelper.setColorSpan(
                mTextColor,                             // 设置颜色
                mSpannable,
                mBoldStartIndex,                        // 起始位置
                mBoldStartIndex + mBoldText.length,     // 终点位置
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE      // 应用标识
            )
            mBoldText.length
        }
        // 5. 设置到TextView
        binding.tvAmount.text = mSpannable
        val appNameBuilder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 119))
        // Any failure here leaves appName empty, including a label resource id of 0, where
        // getString throws.
        val appName = try {
            val packageManager: PackageManager = AppComponentHolder.baseAppComponent.application().packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(AppComponentHolder.baseAppComponent.application().packageName, 0)
            val labelRes: Int = packageInfo.applicationInfo.labelRes
            AppComponentHolder.baseAppComponent.application().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val targetAppName = TextHelper.finishDecoded(byteArrayOf(), 209, appNameBuilder.append(appName))
        binding.tvAppName.text = targetAppName
        // When both values are 0, money >= maxAmount holds, so the first label is used.
        if (money>=maxAmount){
            binding.btnContinue.text = TextDecoder.decode(byteArrayOf(), 62)
        }else{
            binding.btnContinue.text = StringDecoder.decode(byteArrayOf(), 244)
        }
        val mContinueBtn = binding.btnContinue
        animateZoom(mContinueBtn, this)
        binding.btnContinue.setOnClickListener(WithdrawConfirmListener(this))
        binding.viewClose.setOnClickListener(WithdrawCloseListener(this))
        // The progress view gets the raw money but a truncated maximum.
        binding.withdrawProgress.mMoney = money
        binding.withdrawProgress.mMax = maxAmount.toInt()

    }
    /**
     * The view is inflated with attachToRoot false, so the dialog can attach it itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawBinding {
        return WithdrawBinding.inflate(inflater, container, false)
    }

    /**
     * A transparent window background lets only the layout's own drawing show.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT);
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
