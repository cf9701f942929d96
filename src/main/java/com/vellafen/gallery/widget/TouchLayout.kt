/*
 * A LinearLayout that logs the basic touch phases and claims them itself, leaving every other
 * event to the standard handling.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import app.shared.text.codec.impl.ByteStringDecoder
import codec.strings.StringDecoder

class TouchLayout : LinearLayout {

    constructor(context: Context?): super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet): super(context, attrs) {

    }

    /**
     * Returning true for ACTION_DOWN tells the framework this view wants the rest of the gesture,
     * so the later MOVE and UP events arrive here. The check compares the raw action rather than
     * the masked one, so pointer down/up events, which carry an index in the high bits, and a null
     * event all reach super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 194), ByteStringDecoder.decode(byteArrayOf(), 221))
            }
            MotionEvent.ACTION_MOVE -> {
                // The non-null assertion holds because a matched action implies the event was not
                // null.
                Log.d(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 112) + event!!.x + StringDecoder.decode(byteArrayOf(), 160) + event.y)
            }
            MotionEvent.ACTION_UP -> {
                Log.d(ByteStringDecoder.decode(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 80))
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 242))
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 60), ByteStringDecoder.decode(byteArrayOf(), 220))
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        return true
    }

    /**
     * Only forwards to the parent.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
