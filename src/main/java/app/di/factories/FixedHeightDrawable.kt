package app.di.factories

import android.graphics.drawable.ColorDrawable

/**
 * ColorDrawable that reports a fixed intrinsic height of 2.
 */
class FixedHeightDrawable(color: Int) : ColorDrawable(color) {

    override fun getIntrinsicHeight(): Int {
        return 2
    }
}
