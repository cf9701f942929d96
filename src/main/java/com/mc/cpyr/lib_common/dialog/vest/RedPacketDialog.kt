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
import com.mc.cpyr.lib_common.ext.animateZoom
import app.coin.progress.reward.CoinBalance
import com.mc.cpyr.lib_common.utils.anim.NumberAnimator

import oOOoOoO0.oOOO0oO0.ooOoooO_2

import com.core.base.lib.app.util.ScreenUtils
import com.core.base.lib.app.util.baseAppComponent
import com.text.builder.core.impl.StringAssembler
import com.text.codec.core.impl.StringCodec

import common.util.ui.density.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseDialog() {

    private var money: Float = 0f
    private var max = 0
    private var amount: Float = 0f

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            amount = it.getFloat(StringCodec.decode(byteArrayOf(), 125))
            money = it.getFloat(StringCodec.decode(byteArrayOf(), 149))
            max = it.getInt(ooOoooO_2.o0oOo0O0(byteArrayOf(), 192))
        }
        if (amount == 0f) {
            (binding as LibcommonDialogRedPacketBinding).tvAward.text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 217)
        } else {
            //有奖励
            val bottomStr = CoinBalance.instance.showCoin(amount)
            val string = StringAssembler.appendAndBuild(byteArrayOf(), 123, StringBuilder(), bottomStr)
            val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 166))
            val spannable = SpannableString(string)
            if (color != 0) {
                // 放大并高亮金额部分
                val start = string.indexOf(bottomStr)
                if (start >= 0) {
                    spannable.setSpan(AbsoluteSizeSpan(15, true), start, bottomStr.length + start, 33)
                    spannable.setSpan(BackgroundColorSpan(color), start, bottomStr.length + start, 33)
                }
            }
            (binding as LibcommonDialogRedPacketBinding).tvAward.text = spannable
        }
        //金额滚动动画
        NumberAnimator(viewLifecycleOwner, RedPacketMoneyFormatter(this))
            .start((binding as LibcommonDialogRedPacketBinding).tvMoney, 1000L, 66.01f, money)
        val tip = StringAssembler.build(byteArrayOf(), 114, StringBuilder().append('\u6ee1').append(max))
        (binding as LibcommonDialogRedPacketBinding).tvWithdrawTip.text = tip
        (binding as LibcommonDialogRedPacketBinding).btnConfirm.text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 73)
        (binding as LibcommonDialogRedPacketBinding).btnConfirm.setOnClickListener(RedPacketConfirmClickListener(this))
        (binding as LibcommonDialogRedPacketBinding).viewClose.setOnClickListener(RedPacketCloseClickListener(this))
        (binding as LibcommonDialogRedPacketBinding).btnConfirm.animateZoom(this)
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.mMoney = money
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.mMax = max
    }

    override fun onStop() {
        super.onStop()
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.animator?.cancel()
        (binding as LibcommonDialogRedPacketBinding).cashProgressLayout.animator = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonDialogRedPacketBinding.inflate(inflater, container, false)
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getDialogHeight(): Int {
        return ScreenUtils.getScreenHeight() - DensityUtils.dp2px(baseAppComponent.context(), 74)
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
