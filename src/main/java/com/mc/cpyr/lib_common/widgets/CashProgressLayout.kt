/*
 * Shows a cash progress bar inflated through data binding, exposing observable fields that the
 * layout binds to. Setting mMoney publishes its integer part to mProgress and runs a one-second
 * decelerating animation from 0 to that value, whose frames go to a CashProgressAnimator holding
 * this view. Setting mMax builds the sMAX label from the gap between the new max and the current
 * mMoney, so mMoney should be set first for the label to use it. The mode attribute is read once
 * during construction into mMode.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.codec.builder.core.SpanStyler
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.RedPacketHolder
import app.coin.progress.reward.CoinBalance
import app.ui.cashprogress.CashProgressAnimator
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class CashProgressLayout @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet, 0) {

    // Assigned in init by inflating the layout attached to this view, then handed this view
    // through bindHost.
    lateinit var binding: RedPacketHolder.ProgressViews

    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>() // 红包额度
    var mMaxProgress = ObservableField<Int>(0)
    var animator: ValueAnimator? = null

    var mMoney: Float = 0F
        set(value) {
            field = value
            mProgress.set(value.toInt())
            val vv = value.toInt()
            // Ends any earlier run before a new one is made, so only the latest animator drives
            // the view; for a value under 1, such as 0.6F, vv is 0 and no new animation starts.
            animator?.end()
            if (vv > 0) {
                animator = ValueAnimator.ofInt(
                    0, vv
                )
                with(animator!!) {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener(CashProgressAnimator(this@CashProgressLayout))
                }
                animator?.start()
            }
        }

    var mMax: Int = 100
        set(value) {
            // text of the amount still left until the max is reached
            val formatted = CoinBalance.ensureConfig().formatValue((value - mMoney))
            // With mMoney at 20F and a value of 100, the formatted amount is that of 80F.
            val builder = StringBuilder()
            SpanStyler.appendDecoded(byteArrayOf(), 146, builder, formatted)
            sMAX.set(builder.append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 59)).toString())
            // Offset by 30 from the given value, so a max of 100 gives 70.
            mMaxProgress.set(value - 30)
        }

    var mMode = ObservableField<Int>(0)

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.libcommon_layout_cash_progress, this, true
        )
        binding.bindHost(this)

        var ty: TypedArray? = null
        // A failure while reading attributes is printed and leaves mMode at 0, and the typed array
        // is recycled either way.
        try {
            ty = context.obtainStyledAttributes(attributeSet, R.styleable.CashProgressLayout)
            mMode.set(
                ty.getInt(
                    R.styleable.CashProgressLayout_mode, 0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ty?.recycle()
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
}
