/*
 * Shows a rotating list of messages as TextViews inside a ViewFlipper. The constructor reads the
 * text style, interval, gravity and slide direction from XML attributes and picks the matching
 * in/out animation resources. createTextView reuses the child at the next slot of a three-view
 * cycle, or builds a styled TextView if that slot is empty. It then fills the view with the item's
 * text and tags it with the current messageIndex, so a click can report that index through
 * getPosition.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.mc.cpyr.lib_common.R

class MarqueeView<T> : ViewFlipper {
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Stored as the tag of each view built by createTextView; the click listener reports it back
     * as the item position.
     */
    var messageIndex = 0
    var flipping = false
    private var flipInterval = 3000
    var animDuration = 1000
    private var textSize = 14
    private var textColor = Color.BLACK
    private var gravity: Int = Gravity.LEFT or Gravity.CENTER_VERTICAL
    var inAnimResId = R.anim.libcommon_anim_bottom_in
    var outAnimResId = R.anim.libcommon_anim_top_out
    var messages: MutableList<T> = ArrayList()
        private set

    /**
     * Records whether the XML set a duration at all, because getInteger alone cannot tell an
     * explicit value from the 1000 ms default.
     */
    var hasAnimDuration = false
    private var singleLine = false
    var typeface: Typeface? = null
    private var direction = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0)
        flipInterval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, flipInterval)
        hasAnimDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false)
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // The attribute comes back in pixels and is truncated twice, so precision can be lost:
            // 14sp at density 2.625 gives 36.75px, stored as 36, then 36 / 2.625 = 13.71, stored
            // as 13.
            textSize = ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize.toFloat()).toInt()
            // Convert the pixel dimension back to sp
            textSize = (textSize / this.context.resources.displayMetrics.density).toInt()
        }
        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        val font = ta.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        if (font != 0) {
            typeface = ResourcesCompat.getFont(context, font)
        }
        val gravityOption = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)
        // Attribute values 0, 1 and 2 map to left, center and right; any other value keeps the
        // left-and-vertically-centred default.
        gravity = when (gravityOption) {
            0 -> Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> Gravity.CENTER
            2 -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
            else -> gravity
        }
        val hasValue = ta.hasValue(R.styleable.MarqueeViewStyle_mvDirection)
        if (hasValue) {
            direction = ta.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            // A direction outside 0..3 leaves the bottom-in/top-out pair that the fields were
            // initialised with.
            when (direction) {
                0 -> {
                    inAnimResId = R.anim.libcommon_anim_bottom_in
                    outAnimResId = R.anim.libcommon_anim_top_out
                }
                1 -> {
                    inAnimResId = R.anim.libcommon_anim_top_in
                    outAnimResId = R.anim.libcommon_anim_bottom_out
                }
                2 -> {
                    inAnimResId = R.anim.libcommon_anim_right_in
                    outAnimResId = R.anim.libcommon_anim_left_out
                }
                3 -> {
                    inAnimResId = R.anim.libcommon_anim_left_in
                    outAnimResId = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            inAnimResId = R.anim.libcommon_anim_bottom_in
            outAnimResId = R.anim.libcommon_anim_top_out
        }

        // Every attribute must be read before this call, because the typed array cannot be used
        // after it is recycled.
        ta.recycle()

        setFlipInterval(flipInterval)
    }

    fun setMessages(list: List<T>) {
        // Copies the input, so later changes to the caller's list do not reach this view.
        messages = list.toMutableList()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun getPosition(): Int {
        // Throws if the displayed child has no Int tag, which only views from createTextView are
        // given.
        return currentView.tag as Int
    }

    fun createTextView(
        t: T,
    ): TextView {
        // Treats the children as a pool of three and picks the slot after the displayed one, e.g.
        // displayedChild 2 gives slot 0; a missing child returns null and a new view is built.
        var textView = getChildAt((displayedChild + 1) % 3) as TextView?

        if (null == textView) {
            textView = TextView(context)
            // Vertical centring is added again here, so even the Gravity.CENTER option stays
            // vertically centred.
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
            textView.setTextColor(textColor)
            textView.setTextSize(textSize.toFloat())
            textView.includeFontPadding = true
            textView.setSingleLine(singleLine)
            if (singleLine) {
                textView.setMaxLines(1)
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            if (typeface != null) {
                textView.typeface = typeface
            }
            // The position is read when the click happens, from the view currently displayed, not
            // from the view that was clicked.
            textView.setOnClickListener { v ->
                onItemClickListener?.onItemClick(getPosition(), v as TextView)
            }
        }

        // Only CharSequence and MarqueeItem items produce text; any other type shows an empty
        // view.
        textView.text = when (t) {
            is CharSequence -> t
            is MarqueeItem -> t.text()
            else -> ""
        }

        textView.tag = messageIndex
        return textView
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
