/*
 * A horizontal row of three text views, first, second and end, each given its own text, color,
 * size and style from QueueTextView styleable attributes. All setup happens in init: the
 * attributes are read, the three views are built, and then they are added in order.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import base.lib.res.Colors
import base.lib.res.Styleables

@SuppressLint("Recycle")
class QueueTextView(
    context: Context
) : LinearLayout(context, null, 0) {
    private lateinit var firstTextView: TextView
    private lateinit var secondTextView: TextView
    private lateinit var endTextView: TextView

    init {
        // No AttributeSet is passed, so each read below takes its value from the theme or else
        // falls back to its default: black color, null text, size 16f and style 0.
        val typedArray = context.obtainStyledAttributes(null, Styleables.QueueTextView)

        val firstTextViewColor =
            typedArray.getColor(Styleables.QueueTextView_first_textColor, resources.getColor(Colors.black))
        val firstString = typedArray.getString(Styleables.QueueTextView_first_text)
        // When the attribute is absent the size is 16f, which the textSize setter below applies as
        // 16sp.
        val firstTextSize = typedArray.getDimension(Styleables.QueueTextView_first_textSize, 16f)
        // Style is an int passed on to setTypeface, where 0 is normal and 1 is bold.
        val firstTextStyle = typedArray.getInt(Styleables.QueueTextView_first_textStyle, 0)

        val secondTextViewColor =
            typedArray.getColor(Styleables.QueueTextView_second_textColor, resources.getColor(Colors.black))
        val secondString = typedArray.getString(Styleables.QueueTextView_second_text)
        val secondTextSize = typedArray.getDimension(Styleables.QueueTextView_second_textSize, 16f)
        val secondTextStyle = typedArray.getInt(Styleables.QueueTextView_second_textStyle, 0)

        val endTextViewColor =
            typedArray.getColor(Styleables.QueueTextView_end_textColor, resources.getColor(Colors.black))
        val endString = typedArray.getString(Styleables.QueueTextView_end_text)
        val endTextSize = typedArray.getDimension(Styleables.QueueTextView_end_textSize, 16f)
        val endTextStyle = typedArray.getInt(Styleables.QueueTextView_end_textStyle, 0)

        // Each view gets the same steps in the same order: text, color, size, then a style applied
        // over the default typeface family.
        firstTextView = TextView(context)
        firstTextView.text = firstString
        firstTextView.setTextColor(firstTextViewColor)
        firstTextView.textSize = firstTextSize
        firstTextView.setTypeface(Typeface.DEFAULT, firstTextStyle)

        secondTextView = TextView(context)
        secondTextView.text = secondString
        secondTextView.setTextColor(secondTextViewColor)
        secondTextView.textSize = secondTextSize
        secondTextView.setTypeface(Typeface.DEFAULT, secondTextStyle)

        endTextView = TextView(context)
        endTextView.text = endString
        endTextView.setTextColor(endTextViewColor)
        endTextView.textSize = endTextSize
        endTextView.setTypeface(Typeface.DEFAULT, endTextStyle)

        // Added in this order, the views appear left to right as first, second, end, each with the
        // wrap-content default that LinearLayout gives added children.
        addView(firstTextView)
        addView(secondTextView)
        addView(endTextView)
    }
}
