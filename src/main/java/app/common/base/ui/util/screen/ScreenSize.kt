package app.common.base.ui.util.screen

import android.util.DisplayMetrics
import app.base.di.AppComponentHolder
import com.vellafen.vest.blue47wifi.R

/**
 * Width and height of the screen in pixels.
 */
object ScreenSize {

    private fun metrics(): DisplayMetrics =
        AppComponentHolder.baseAppComponent.application().resources.displayMetrics

    fun width(): Int = metrics().widthPixels

    fun height(): Int = metrics().heightPixels

    fun screenWidth(): Int = width()

    fun getWidth(): Int = width()

    fun getHeight(): Int = height()

    fun getDeviceWidth(): Int = width()

    /** A bottom-sheet dialog opens at its full height and is at most the screen's height. */
    fun dialogPeekHeight(): Int = height()

    fun dialogMaxHeight(): Int = height()

    fun dialogTheme(): Int = R.style.WifiDialogTheme

    fun layoutId(): Int = dialogTheme()

    /** Gap between list chips: 8 dp in pixels. */
    fun dividerSize(): Int = (8 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    /** Margin on each side of an ad flow page in its host: 16 dp in pixels. */
    fun index(): Int = (16 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    fun dimension(): Int = index()

    fun measure(): Int = index()
}
