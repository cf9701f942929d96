/*
 * Builds view backgrounds for seven view states from shape settings given in dp. applyBackground
 * calls createDrawable once per state and passes the same IntHolder each time, so it counts how
 * many states produced a drawable; a state whose settings are all zero gets null. Based on that
 * count, applyBackground leaves the background untouched, sets the normal drawable alone, or
 * builds a StateListDrawable whose last entry is the normal drawable or the view's existing
 * background. Every size goes through dpToPx or dp2px, so callers pass dp values and the view's
 * context gives the pixels.
 */
package ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import util.android.ext.dimension.dp2px

object ShapeHelper {
    /**
     * Each state takes the same eighteen values in the same order as createDrawable's parameters,
     * and a state left entirely at zero adds nothing to the result.
     */
    @JvmStatic
    fun applyBackground(
        view: View,

        // Normal
        normalCornerRadius: Float,
        normalTopLeftRadius: Float, normalBottomLeftRadius: Float,
        normalBottomRightRadius: Float, normalTopRightRadius: Float,

        normalSolidColor: Int,

        normalStrokeColor: Int, normalStrokeWidth: Float,
        normalDashWidth: Float, normalDashGap: Float,

        normalGradientAngle: Int, normalGradientType: Int,
        normalStartColor: Int, normalCenterColor: Int, normalEndColor: Int,
        normalCenterX: Float, normalCenterY: Float, normalGradientRadius: Float,

        // Checked
        checkedCornerRadius: Float,
        checkedTopLeftRadius: Float, checkedBottomLeftRadius: Float,
        checkedBottomRightRadius: Float, checkedTopRightRadius: Float,

        checkedSolidColor: Int,

        checkedStrokeColor: Int, checkedStrokeWidth: Float,
        checkedDashWidth: Float, checkedDashGap: Float,

        checkedGradientAngle: Int, checkedGradientType: Int,
        checkedStartColor: Int, checkedCenterColor: Int, checkedEndColor: Int,
        checkedCenterX: Float, checkedCenterY: Float, checkedGradientRadius: Float,

        // Checkable
        checkableCornerRadius: Float,
        checkableTopLeftRadius: Float, checkableBottomLeftRadius: Float,
        checkableBottomRightRadius: Float, checkableTopRightRadius: Float,

        checkableSolidColor: Int,

        checkableStrokeColor: Int, checkableStrokeWidth: Float,
        checkableDashWidth: Float, checkableDashGap: Float,

        checkableGradientAngle: Int, checkableGradientType: Int,
        checkableStartColor: Int, checkableCenterColor: Int, checkableEndColor: Int,
        checkableCenterX: Float, checkableCenterY: Float, checkableGradientRadius: Float,

        // Focused
        focusedCornerRadius: Float,
        focusedTopLeftRadius: Float, focusedBottomLeftRadius: Float,
        focusedBottomRightRadius: Float, focusedTopRightRadius: Float,

        focusedSolidColor: Int,

        focusedStrokeColor: Int, focusedStrokeWidth: Float,
        focusedDashWidth: Float, focusedDashGap: Float,

        focusedGradientAngle: Int, focusedGradientType: Int,
        focusedStartColor: Int, focusedCenterColor: Int, focusedEndColor: Int,
        focusedCenterX: Float, focusedCenterY: Float, focusedGradientRadius: Float,

        // Pressed
        pressedCornerRadius: Float,
        pressedTopLeftRadius: Float, pressedBottomLeftRadius: Float,
        pressedBottomRightRadius: Float, pressedTopRightRadius: Float,

        pressedSolidColor: Int,

        pressedStrokeColor: Int, pressedStrokeWidth: Float,
        pressedDashWidth: Float, pressedDashGap: Float,

        pressedGradientAngle: Int, pressedGradientType: Int,
        pressedStartColor: Int, pressedCenterColor: Int, pressedEndColor: Int,
        pressedCenterX: Float, pressedCenterY: Float, pressedGradientRadius: Float,

        // Selected
        selectedCornerRadius: Float,
        selectedTopLeftRadius: Float, selectedBottomLeftRadius: Float,
        selectedBottomRightRadius: Float, selectedTopRightRadius: Float,

        selectedSolidColor: Int,

        selectedStrokeColor: Int, selectedStrokeWidth: Float,
        selectedDashWidth: Float, selectedDashGap: Float,

        selectedGradientAngle: Int, selectedGradientType: Int,
        selectedStartColor: Int, selectedCenterColor: Int, selectedEndColor: Int,
        selectedCenterX: Float, selectedCenterY: Float, selectedGradientRadius: Float,

        // Enabled
        enabledCornerRadius: Float,
        enabledTopLeftRadius: Float, enabledBottomLeftRadius: Float,
        enabledBottomRightRadius: Float, enabledTopRightRadius: Float,

        enabledSolidColor: Int,

        enabledStrokeColor: Int, enabledStrokeWidth: Float,
        enabledDashWidth: Float, enabledDashGap: Float,

        enabledGradientAngle: Int, enabledGradientType: Int,
        enabledStartColor: Int, enabledCenterColor: Int, enabledEndColor: Int,
        enabledCenterX: Float, enabledCenterY: Float, enabledGradientRadius: Float,

        stateDrawable0: Drawable?,
        stateDrawable1: Drawable?,
        stateDrawable2: Drawable?,
        stateDrawable3: Drawable?,
        stateDrawable4: Drawable?,
        stateDrawable5: Drawable?,
        stateDrawable6: Drawable?,
    ) {
        // Counts how many of the state drawables were actually created
        val count = IntHolder(0)

        // Normal
        val normal = createDrawable(
            view, count,
            normalCornerRadius,
            normalTopLeftRadius, normalBottomLeftRadius,
            normalBottomRightRadius, normalTopRightRadius,
            normalSolidColor,
            normalStrokeColor, normalStrokeWidth,
            normalDashWidth, normalDashGap,
            normalGradientAngle, normalGradientType,
            normalStartColor, normalCenterColor, normalEndColor,
            normalCenterX, normalCenterY, normalGradientRadius
        )

        // Checked
        val checked = createDrawable(
            view, count,
            checkedCornerRadius,
            checkedTopLeftRadius, checkedBottomLeftRadius,
            checkedBottomRightRadius, checkedTopRightRadius,
            checkedSolidColor,
            checkedStrokeColor, checkedStrokeWidth,
            checkedDashWidth, checkedDashGap,
            checkedGradientAngle, checkedGradientType,
            checkedStartColor, checkedCenterColor, checkedEndColor,
            checkedCenterX, checkedCenterY, checkedGradientRadius
        )

        // Checkable
        val checkable = createDrawable(
            view, count,
            checkableCornerRadius,
            checkableTopLeftRadius, checkableBottomLeftRadius,
            checkableBottomRightRadius, checkableTopRightRadius,
            checkableSolidColor,
            checkableStrokeColor, checkableStrokeWidth,
            checkableDashWidth, checkableDashGap,
            checkableGradientAngle, checkableGradientType,
            checkableStartColor, checkableCenterColor, checkableEndColor,
            checkableCenterX, checkableCenterY, checkableGradientRadius
        )

        // Focused
        val focused = createDrawable(
            view, count,
            focusedCornerRadius,
            focusedTopLeftRadius, focusedBottomLeftRadius,
            focusedBottomRightRadius, focusedTopRightRadius,
            focusedSolidColor,
            focusedStrokeColor, focusedStrokeWidth,
            focusedDashWidth, focusedDashGap,
            focusedGradientAngle, focusedGradientType,
            focusedStartColor, focusedCenterColor, focusedEndColor,
            focusedCenterX, focusedCenterY, focusedGradientRadius
        )

        // Pressed
        val pressed = createDrawable(
            view, count,
            pressedCornerRadius,
            pressedTopLeftRadius, pressedBottomLeftRadius,
            pressedBottomRightRadius, pressedTopRightRadius,
            pressedSolidColor,
            pressedStrokeColor, pressedStrokeWidth,
            pressedDashWidth, pressedDashGap,
            pressedGradientAngle, pressedGradientType,
            pressedStartColor, pressedCenterColor, pressedEndColor,
            pressedCenterX, pressedCenterY, pressedGradientRadius
        )

        // Selected
        val selected = createDrawable(
            view, count,
            selectedCornerRadius,
            selectedTopLeftRadius, selectedBottomLeftRadius,
            selectedBottomRightRadius, selectedTopRightRadius,
            selectedSolidColor,
            selectedStrokeColor, selectedStrokeWidth,
            selectedDashWidth, selectedDashGap,
            selectedGradientAngle, selectedGradientType,
            selectedStartColor, selectedCenterColor, selectedEndColor,
            selectedCenterX, selectedCenterY, selectedGradientRadius
        )

        // Enabled
        val enabled = createDrawable(
            view, count,
            enabledCornerRadius,
            enabledTopLeftRadius, enabledBottomLeftRadius,
            enabledBottomRightRadius, enabledTopRightRadius,
            enabledSolidColor,
            enabledStrokeColor, enabledStrokeWidth,
            enabledDashWidth, enabledDashGap,
            enabledGradientAngle, enabledGradientType,
            enabledStartColor, enabledCenterColor, enabledEndColor,
            enabledCenterX, enabledCenterY, enabledGradientRadius
        )

        // A count of 0 means every state was all zero, so the view keeps whatever background it
        // already had.
        if (count.value == 0) {
            return
        } else if (count.value == 1 && normal != null) {
            // Here only the normal state is configured, so a plain drawable is enough. When the
            // single drawable belongs to another state, normal is null and control moves to the
            // state-list branch, where that drawable is paired with the view's current background
            // as the fallback.
            view.background = normal
        } else {
            // Entries are matched in insertion order and the first match wins, so the order below
            // sets precedence. For example, a view that is both checked and pressed shows the
            // checked drawable, and an enabled view matches the enabled entry before it reaches
            // the fallback.
            val stateListDrawable = StateListDrawable()

            if (checked != null) {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), checked)
            }
            if (checkable != null) {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_checkable), checkable)
            }
            if (focused != null) {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), focused)
            }
            if (pressed != null) {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)
            }
            if (selected != null) {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selected)
            }
            if (enabled != null) {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), enabled)
            }
            when {
                // The entry with state set {0} is added last, so it is reached only when no
                // earlier entry matches. When normal is null the previous background fills this
                // role, and when both are null the list has no fallback entry.
                normal != null -> stateListDrawable.addState(intArrayOf(0), normal)
                view.background != null -> stateListDrawable.addState(intArrayOf(0), view.background)
            }

            // Replaces the background even when the list holds only the entries for states other
            // than normal.
            view.background = stateListDrawable
        }
    }

    /**
     * Converts a dp value through the context's dp2px and widens the result to Float. dp2px's
     * result is also passed as setStroke's Int width, so it is a whole number of pixels.
     */
    @JvmStatic
    fun dpToPx(view: View, value: Float): Float {
        return view.context.dp2px(value).toFloat()
    }

    /**
     * Returns null only when every parameter is exactly zero. Otherwise it returns a
     * GradientDrawable with radii, fill and stroke applied and adds one to count.value. A drawable
     * is counted even when only a stroke or a radius is given with no fill, so such a state still
     * pushes applyBackground into the state-list branch.
     */
    @JvmStatic
    fun createDrawable(
        view: View, count: IntHolder,
        cornerRadius: Float,
        topLeftRadius: Float, bottomLeftRadius: Float,
        bottomRightRadius: Float, topRightRadius: Float,
        solidColor: Int,
        strokeColor: Int, strokeWidth: Float,
        dashWidth: Float, dashGap: Float,
        gradientAngle: Int, gradientType: Int,
        startColor: Int, centerColor: Int, endColor: Int,
        centerX: Float, centerY: Float, gradientRadius: Float,
    ): Drawable? {
        // Uses exact zero comparisons, so any nonzero value makes this state produce a drawable,
        // even a negative or tiny one.
        if (
            isZero(cornerRadius) && isZero(topLeftRadius) && isZero(bottomLeftRadius) &&
            isZero(bottomRightRadius) && isZero(topRightRadius) &&
            isZeroInt(solidColor) &&
            isZeroInt(strokeColor) && isZero(strokeWidth) && isZero(dashWidth) && isZero(dashGap) &&
            isZeroInt(gradientAngle) && isZeroInt(gradientType) &&
            isZeroInt(startColor) && isZeroInt(centerColor) && isZeroInt(endColor) &&
            isZero(centerX) && isZero(centerY) && isZero(gradientRadius)
        ) {
            return null
        }

        val drawable = GradientDrawable()

        // Holds eight values as x/y pairs per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, which is why the arguments differ from the parameter order. A
        // nonzero cornerRadius overrides all four corner values: cornerRadius 8 with topLeftRadius
        // 20 gives eight copies of dpToPx(8).
        drawable.cornerRadii = if (cornerRadius == 0f) {
            floatArrayOf(
                dpToPx(view, topLeftRadius), dpToPx(view, topLeftRadius),
                dpToPx(view, topRightRadius), dpToPx(view, topRightRadius),
                dpToPx(view, bottomRightRadius), dpToPx(view, bottomRightRadius),
                dpToPx(view, bottomLeftRadius), dpToPx(view, bottomLeftRadius)
            )
        } else {
            floatArrayOf(
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius),
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius),
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius),
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius)
            )
        }

        // A nonzero solid color wins over any gradient colors. Because 0 means unset, a color
        // value of 0 can't be requested as a fill. When the solid color and all three gradient
        // colors are 0, no fill is set.
        if (solidColor != 0) {
            drawable.setColor(solidColor)
        } else if (startColor != 0 || centerColor != 0 || endColor != 0) {
            // A center color of 0 gives a two-stop gradient: start A, center 0, end B gives [A,
            // B]. A start or end color of 0 is still kept as a stop.
            drawable.colors = if (centerColor == 0) intArrayOf(startColor, endColor) else intArrayOf(startColor, centerColor, endColor)
            drawable.gradientType = gradientType
            // gradientAngle is an index from 0 to 7. Any other value, negative ones included,
            // falls back to TOP_BOTTOM, the same as 0.
            drawable.orientation = when (gradientAngle) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }
            // The center and radius are applied only to radial gradients, and every other gradient
            // type leaves them at the drawable's defaults.
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                // A center coordinate of exactly 0 is treated as unset and becomes 0.5, so 0
                // itself can't be chosen.
                drawable.setGradientCenter(
                    if (centerX == 0f) 0.5f else centerX,
                    if (centerY == 0f) 0.5f else centerY
                )
                // Converted from dp, so a gradientRadius left at 0 sets a radius of 0 pixels.
                drawable.gradientRadius = dpToPx(view, gradientRadius)
            }
        }
        // Each non-null return is counted exactly once, whichever fill branch ran. setStroke below
        // is called for every drawable, even when the width and color are 0. The width is
        // converted with dp2px directly and the dash length and gap with dpToPx, and a dash width
        // of 0 draws a solid line.
        count.value++

        drawable.setStroke(
            view.context.dp2px(strokeWidth),
            strokeColor,
            dpToPx(view, dashWidth), dpToPx(view, dashGap)
        )

        // The caller decides whether to use this drawable alone or as one entry of a state list.
        return drawable
    }

    /**
     * Uses exact float equality, so -0f counts as zero and NaN never does.
     */
    @JvmStatic
    fun isZero(value: Float): Boolean {
        return value == 0f
    }

    /**
     * This is the Int version of isZero, used for the colors, the gradient angle and the gradient
     * type.
     */
    @JvmStatic
    fun isZeroInt(value: Int): Boolean {
        return value == 0
    }
}
