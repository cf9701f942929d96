/*
 * Computes an anchor view's rectangle from its window location, wrapped into the real display size
 * and sized by its measured width and height, then shifted back by the given offsets.
 */
package app.popup.util

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import core.text.StringDecoder

/**
 * view坐标转换
 */
object ViewLocator {

    fun getLocationRect(anchor: View, x: Int, y: Int): Rect {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        val windowManager = anchor.context.getSystemService(StringDecoder.decode(byteArrayOf(), 168)) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        val windowManager2 = anchor.context.getSystemService(StringDecoder.decode(byteArrayOf(), 141)) as WindowManager
        val displayMetrics2 = DisplayMetrics()
        windowManager2.defaultDisplay.getRealMetrics(displayMetrics2)
        val displayHeight = displayMetrics2.heightPixels

        // 控件锚点视图在window中的位置，可能存在负值，当存在负值时，需要根据屏幕宽高进行处理。
        var achorX = location[0] % displayWidth
        var achorY = location[1] % displayHeight

        // Kotlin % keeps the sign of the dividend, so a location of -100 on a 1080-wide display
        // stays -100 and then becomes 980.
        if (achorX < 0) {
            achorX += displayWidth
        }
        if (achorY < 0) {
            achorY += displayHeight
        }

        val rect = Rect()
        rect.set(achorX, achorY, achorX + anchor.measuredWidth, achorY + anchor.measuredHeight)
        // offset subtracts x and y, so positive values move the rect left and up.
        rect.offset(-x, -y)
        return rect
    }
}
