/*
 * A close control made of a text and an icon that starts disabled and begins counting down as soon
 * as it is constructed. The count length comes from the count_down_time attribute in seconds,
 * defaulting to 3, and is turned into milliseconds for a CloseCountDownTimer that ticks every
 * second and holds this view. The companion's getLogOf exposes the private logger, which is
 * created again from a decoded name on every access.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.framework.core.util.log.AdLoggerCreate
import com.base.framework.core.util.log.AdLoggerCreate.AdLogger
import app.lottie.codec.Base64Decoder
import com.mc.cpyr.lib_common.R
import app.ui.cashprogress.CloseCountDownTimer

/**
 * 倒计时关闭单独复用
 */
class CountDownCloseView @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {

    val timeText: AppCompatTextView
    val closeIcon: AppCompatImageView
    var countDownTime = 3
    var countDownTimer: CountDownTimer?

    private val log: AdLogger
        get() = AdLoggerCreate.createLogger(
                Base64Decoder.decodeBase64(byteArrayOf(), 77))

    init {
        val view = View.inflate(context, R.layout.libcommmon_view_count_down_close, this)
        timeText = view.findViewById(R.id.withdrawViewCloseTimeTv)
        closeIcon = view.findViewById(R.id.withdrawViewCloseIv)

        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CountDownCloseView)
        countDownTime =
            typedArray.getInteger(R.styleable.CountDownCloseView_count_down_time, 3)
        typedArray.recycle()
        // Set before the timer starts, so the view is disabled from construction on.
        isEnabled = false

        // A countDownTime of 3 gives a 3000 ms run with 1000 ms ticks.
        countDownTimer = CloseCountDownTimer(this, countDownTime * 1000L, 1000)
        countDownTimer?.start()
    }

    companion object {
        fun getLogOf(view: CountDownCloseView): AdLogger = view.log
    }
}
