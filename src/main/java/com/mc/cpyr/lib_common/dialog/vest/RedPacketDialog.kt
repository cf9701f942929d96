/*
 * A routed dialog that shows a reward: it reads an award amount, a money value and a limit from
 * its arguments, fills the award text, tip, button and progress views from them, and starts an
 * animation on the money view. createBinding supplies the binding that every other method casts
 * back to LibcommonDialogRedPacketBinding. onStop cancels the progress layout's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.databinding.LibcommonDialogRedPacketBinding
import com.mc.cpyr.lib_common.dialog.BaseDialog
import game.award.zoom.animateZoom
import app.coin.progress.reward.CoinBalance
import app.lottery.animation.ValueAnimatorDriver as NumberAnimator

import oOOoOoO0.oOOO0oO0.ooOoooO_2

import app.common.base.ui.util.screen.ScreenSize as ScreenUtils
import com.core.base.lib.app.util.baseAppComponent
import com.text.builder.core.impl.StringAssembler
import com.text.codec.core.impl.StringCodec

import app.popup.util.DensityUtil as DensityUtils
import app.dialog.reward.listener.RedPacketCloseListener
import app.dialog.reward.listener.RedPacketDismissListener
import app.dialog.reward.listener.RedPacketObserver

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseDialog() {

    /**
     * Filled from arguments in onActivityCreated; a missing key or missing arguments leaves the 0
     * default.
     */
    private var money: Float = 0f
    private var max = 0
    private var amount: Float = 0f

    /**
     * The cast to LibcommonDialogRedPacketBinding holds because createBinding inflates that type.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            amount = it.getFloat(StringCodec.decode(byteArrayOf(), 125))
            money = it.getFloat(StringCodec.decode(byteArrayOf(), 149))
            max = it.getInt(ooOoooO_2.o0oOo0O0(byteArrayOf(), 192))
        }
        // Exact float comparison: an absent amount key reads as 0f, so a dialog opened without it
        // takes this branch.
        if (amount == 0f) {
            (binding as LibcommonDialogRedPacketBinding).tvAward.text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 217)
        } else {
            //有奖励
            val bottomStr = CoinBalance.instance.formatValue(amount)
            // The formatted amount is embedded in the built string, so it can be found again below
            // with indexOf.
            val string = StringAssembler.appendAndBuild(byteArrayOf(), 123, StringBuilder(), bottomStr)
            // An empty colour string maps to 0, which skips all styling at the check below.
            val color = StringCodec.decode(byteArrayOf(), 166).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
            val spannable = SpannableString(string)
            if (color != 0) {
                // 放大并高亮金额部分
                val start = string.indexOf(bottomStr)
                // If the formatted amount does not occur in the built string, indexOf returns -1
                // and the text stays unstyled.
                if (start >= 0) {
                    // Both spans cover exactly the amount text, from start to start plus its
                    // length, sized 15 dp.
                    spannable.setSpan(AbsoluteSizeSpan(15, true), start, bottomStr.length + start, 33)
                    spannable.setSpan(BackgroundColorSpan(color), start, bottomStr.length + start, 33)
                }
            }
            (binding as LibcommonDialogRedPacketBinding).tvAward.text = spannable
        }
        //金额滚动动画
        NumberAnimator(viewLifecycleOwner, RedPacketObserver(this))
            .start((binding as LibcommonDialogRedPacketBinding).tvMoney, 1000L, 66.01f, money)
        // The tip text is a fixed character followed by max, such as that character plus 100 when
        // max is 100.
        val tip = StringAssembler.build(byteArrayOf(), 114, StringBuilder().append('\u6ee1').append(max))
        (binding as LibcommonDialogRedPacketBinding).tvWithdrawTip.text = tip
        (binding as LibcommonDialogRedPacketBinding).btnConfirm.text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 73)
        (binding as LibcommonDialogRedPacketBinding).btnConfirm.setOnClickListener(RedPacketDismissListener(this))
        (binding as LibcommonDialogRedPacketBinding).viewClose.setOnClickListener(RedPacketCloseListener(this))
        animateZoom((binding as LibcommonDialogRedPacketBinding).btnConfirm, this)
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.mMoney = money
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.mMax = max
    }

    /**
     * Clearing the animator after cancelling it stops the progress animation once the dialog is no
     * longer visible.
     */
    override fun onStop() {
        super.onStop()
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.animator?.cancel()
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.animator = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonDialogRedPacketBinding.inflate(inflater, container, false)
    }

    override fun getBackgroundDrawable(): Drawable {
        // A transparent window background leaves only the layout's own drawing visible.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getDialogHeight(): Int {
        // The height is the screen height minus 74 dp converted to pixels. For example, on a 1920
        // px screen where 74 dp is 222 px, the height is 1698.
        return ScreenUtils.getHeight() - DensityUtils.dp2px(baseAppComponent.context(), 74)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val TYPE_DEFAULT = 0

        init {
            StringCodec.decode(byteArrayOf(), 188)
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 140)
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 116)
            StringCodec.decode(byteArrayOf(), 10)
        }
    }

}
