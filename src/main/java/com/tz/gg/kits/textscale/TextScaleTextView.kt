/*
 * Gives a text view the same scaling as the button variant: attaching hooks the TextScaleHelper to
 * its activity and detaching removes its observer from the shared scale data. Both callbacks also
 * write an info log; the scaling steps are skipped in edit mode, but the logging is not.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.scale.ScaleState
import app.kits.core.support.log.Logs
import app.textscale.TextScaleHelper
import app.lottie.codec.Base64Decoder
import util.strings.StringDecoder

class TextScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    val scaler = TextScaleHelper(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs even in edit mode, since it runs before the check.
        Logs.logInfo(Base64Decoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 0))
        if (!isInEditMode) {
            scaler.attachToActivity()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logs.logInfo(Base64Decoder.decode(byteArrayOf(), 1), Base64Decoder.decode(byteArrayOf(), 88))
        if (!isInEditMode) {
            ScaleState.getScale().scaleData.removeObserver(scaler.scaleObserver)
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        scaler.baseTextSize = baseTextSize
        scaler.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        // Base 16 at scale 1.25 is applied as 20sp, while the base and unit stay stored on the
        // helper.
        scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * scaler.scale)
    }

    companion object {
        init {
            // Decoded during class initialisation; the result is not kept
            Base64Decoder.decode(byteArrayOf(), 233)
        }
    }
}
