/*
 * A floating view that, on attach, inflates a layout holding a FloatCountdownView and starts its
 * countdown from the time left in a ten-minute window that begins at a config Segment's offset.
 * The Segment is looked up by the index XML attribute. Detaching disposes the countdown's
 * subscription and unbinds the layout.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.modules.feature.wifi.R
import app.config.ConfigLoader
import app.databinding.wifi.AbstractFloatCountdownBinding
import app.data.model.Segment
import app.context.AppContexts
import codec.text.StringDecoder
import com.vellafen.baselib.view.anim.JumpAnimator
import java.util.Date
import kotlin.random.Random

class FloatGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: AbstractFloatCountdownBinding
    /**
     * Lazy, so its first read in onAttachedToWindow comes after init has set index from XML; a
     * missing layer gets a new type-2 Segment appended to the config, so later lookups find it.
     */
    private val mFloatEntity: Segment by lazy {
    ConfigLoader.instance.value.getConfig().segments.find { it.layer ==  index} ?: Segment(layer =  index, type = 2).apply {
        ConfigLoader.instance.value.getConfig().segments += this
    }
}
    private  var index = 0

    companion object {
        init {
            // 类加载时解码的常量，结果未使用
            StringDecoder.decode(byteArrayOf(), 93)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatGoldView)
        index =  typedArray.getInteger(R.styleable.FloatGoldView_index, index)

        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // the layout and its jump animation are made on the first attach only; a later attach reuses them
        if (!::binding.isInitialized) {
            binding = AbstractFloatCountdownBinding.inflate(LayoutInflater.from(context), this, true)
            AppContexts.getFragmentActivity(context)?.apply {
                    // No animation runs if the context yields no FragmentActivity; the start
                    // argument is random from 0 to 1000 inclusive.
                    JumpAnimator(lifecycle, this@FloatGoldView, -10f, 5f, -10f).start((0L..1000L).random(Random.Default))
            }
        }
        binding.countdownView.apply {
            // 10 分钟减去已经过去的时间，换算成秒
            val remainingMillis = 600000 - (Date().time - mFloatEntity.offset)
            // Example: an offset four minutes old gives 600000 − 240000 = 360000, so 360 is
            // passed; an offset more than ten minutes old goes negative and shows the default
            // text.
            startCountdown(remainingMillis / 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.countdownView.apply {
            // Stops the interval so it no longer updates the text of a detached view.
            countdownDisposable?.dispose()
            countdownDisposable = null
        }
        binding.unbind()
    }

}
