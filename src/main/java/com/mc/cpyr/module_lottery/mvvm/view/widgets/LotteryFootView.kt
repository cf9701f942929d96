package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.app.lottery.module.R
import common.game.modules.lottery.databinding.LotteryFootBinding

/**
 * The area under the wheel that starts a spin; its image is where collected coins fly from.
 */
class LotteryFootView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewBinding: LotteryFootBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.lottery_layout_lottery_foot, this, true
    )
}
