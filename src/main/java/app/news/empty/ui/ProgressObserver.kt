/*
 * Observes battery state for the empty screen. For levels above zero, it shows the percent text
 * and moves the Lottie animation to a matching frame.
 */
package app.news.empty.ui

import android.view.View
import androidx.lifecycle.Observer
import app.battery.BatteryMonitor.BatteryState
import app.news.lock.screen.res.databinding.EsProgressBinding
import kotlin.math.max

/**
 * Updates progress UI when battery level information changes.
 */
class ProgressObserver<T>(@JvmField val fragment: EmptyScreenFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // This unchecked cast throws ClassCastException if the value is not a BatteryState.
        val info = value as BatteryState
        val progress = info.level

        // A level of zero or below leaves both views unchanged.
        if (progress > 0) {
            fragment.binding.run {
                val binding = this as EsProgressBinding
                binding.percentText.run {
                    text = "$progress%"
                    visibility = View.VISIBLE
                }
                binding.lottieView.run {
                    // Scales the level onto frames 0 to 58. For example, 50% gives frame 29, and
                    // 1% gives 0, which max raises to 1.
                    frame = max(progress * 58 / 100, 1)
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
