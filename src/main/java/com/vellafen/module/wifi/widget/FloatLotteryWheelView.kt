/*
 * Inflates the wheel layout into this frame each time the view is attached to a window, and
 * unbinds it on detach.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.wifi.FloatLotteryWheelBinding

class FloatLotteryWheelView : FrameLayout {
    /**
     * The constructors chain down to the three-argument super constructor with a default style
     * attribute of 0, so the view works both from XML and from code.
     */
    constructor(context: Context) : this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Stays uninitialized until the first attach, so reads before then throw.
     */
    lateinit var wheelBinding: FloatLotteryWheelBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        wheelBinding = FloatLotteryWheelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wheelBinding.unbind()
    }
}
