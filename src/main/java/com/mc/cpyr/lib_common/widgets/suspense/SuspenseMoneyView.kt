/*
 * A floating money badge that inflates its own layout, keeps the background image and the
 * countdown label, and starts an endless bobbing animation as soon as it is built. Clicks go to a
 * SuspenseClickHandler built around this view. The background drawable is exposed through
 * DrawableSource, and setCountDownGroup rewrites the countdown label with a coloured count.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.mc.cpyr.lib_common.R
import animation.DrawableSource
import app.ui.cashprogress.suspense.SuspenseClickHandler
import com.toolkit.strings.codec.impl.StringBuilderDecoder
import com.toolkit.text.span.setTextColorSpanValue
import kotlin.random.Random
import lib.strings.StringDecoder

class SuspenseMoneyView : ConstraintLayout, DrawableSource {

    private val moneyBgView: AppCompatImageView
    private val countDownTextView: AppCompatTextView
    var positionTag = ""

    var translationYAnim: ObjectAnimator? = null
    var money = StringBuilderDecoder.decode(byteArrayOf(), 131)
    var listener: OnMoneyClickListener? = null

    constructor(c: Context) : super(c, null, 0) {
        val root = inflate(
            c,
            R.layout.libcommon_view_cornucopia_suspense_money,
            this
        )

        val moneyTv = root.findViewById<AppCompatTextView>(R.id.viewMoneyTv)
        moneyBgView = root.findViewById(R.id.viewMoneyBg)
        val countDownGroup = root.findViewById<Group>(R.id.viewMoneyCountDownGroup)

        countDownTextView = root.findViewById(R.id.viewMoneyCountDownTv)
        // The values -8, 8, -8 end where they start, so RESTART repeats each 1500 ms swing without
        // a jump.
        translationYAnim = ObjectAnimator.ofFloat(root, StringBuilderDecoder.decode(byteArrayOf(), 138), -8f, 8f, -8f)?.apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            // A random delay from 0 to 1000 ms, both ends included, puts separate instances out of
            // step with each other.
            startDelay = (0L..1000L).random(Random.Default)
        }
        translationYAnim?.start()

        this.setOnClickListener(SuspenseClickHandler(this))
    }

    fun setCountDownGroup(remainPacketCount: Int) {
        // Only the count's digits get the colour span, and the span is skipped when the colour
        // string is empty.
        countDownTextView.text = "${StringBuilderDecoder.decode(byteArrayOf(), 181)}$remainPacketCount"
            .setTextColorSpanValue(
                arrayOf(remainPacketCount.toString()),
                StringDecoder.decodeBytes(byteArrayOf(), 12)
            )
    }

    override fun getDrawable(): Drawable = moneyBgView.drawable

    fun interface OnMoneyClickListener {
        fun onMoneyClick(
            view: View,
            money: String,
            positionTag: String,
            canPick: Boolean
        )
    }
}

/**
 * Resolves first for String receivers in this file and passes the parsed colour on to the imported
 * Int-based overload; parseColor throws on a non-empty string it cannot parse.
 */
private fun String.setTextColorSpanValue(values: Array<String>, color: String): CharSequence =
    if (color.isEmpty()) this else setTextColorSpanValue(values, Color.parseColor(color))
