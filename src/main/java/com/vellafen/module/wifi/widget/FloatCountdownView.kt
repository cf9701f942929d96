/*
 * A text view that counts down whole seconds, shown as minutes and seconds in red while running,
 * and as white default text once the count reaches zero. startCountdown shows the first value at
 * once, then subscribes to a one-second RxJava interval whose ticks feed setCountdownText on the
 * main thread. setCountdownText disposes the subscription itself when the count ends.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.modules.feature.wifi.R
import app.protect.strings.codec.TextDecoder
import codec.text.StringDecoder
import ext.ui.common.views.ViewStyles
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class FloatCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var defaultText = StringDecoder.decode(byteArrayOf(), 69)
    /**
     * Public so that an owning view can dispose it on detach, as FloatGoldView does.
     */
    var countdownDisposable: Disposable? = null

    companion object {
        init {
            // 类加载时解码的常量，结果未使用
            TextDecoder.decode(byteArrayOf(), 243)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatCountdownView)
        defaultText = typedArray.getString(R.styleable.FloatCountdownView_floatDefaultText) ?: defaultText
        typedArray.recycle()
    }

    private fun setCountdownText(remainingSeconds: Long) {
        text = if (remainingSeconds <= 0) {
            countdownDisposable?.dispose()
            countdownDisposable = null
            ViewStyles.setTextColorRes(this, R.color.white)
            // 倒计时结束，显示默认文案
            defaultText
        } else {
            // Example: 125 gives 2 minutes and 5 seconds, and both are passed to the decoded
            // format pattern.
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 177), minutes, seconds)
        }
    }

    fun startCountdown(totalMillis: Long) {
        // Values of 600000 or more, and zero or less below, go straight to the finished text with
        // no subscription.
        if (totalMillis >= 600000) {
            setCountdownText(0)
            return
        }

        if (totalMillis <= 0) {
            setCountdownText(totalMillis)
            return
        }
        setCountdownText(totalMillis)
        ViewStyles.setTextColorRes(this, R.color.red)
        val totalSeconds = totalMillis
        // 使用 RxJava 实现每秒更新一次倒计时
        countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tick k (0 at one second) shows the total minus k, so a start of 3 reads 3, 3, 2,
                // 1 and then 0, which stops it.
                setCountdownText(totalSeconds - it)
            }
    }
}
