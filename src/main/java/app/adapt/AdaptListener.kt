package app.adapt

import android.app.Activity
import me.jessyan.autosize.onAdaptListener

/**
 * Told before and after a screen is adapted to the design size; the app changes nothing there.
 */
class AdaptListener : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity?) {
    }

    override fun onAdaptAfter(target: Any?, activity: Activity?) {
    }
}
