/*
 * Mirrors BatteryState emissions into the charging progress view. It shows the level as percentage
 * text and moves the animation to a frame proportional to that level.
 */
package app.battery.charging.ui

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.ChargingProgressBinding
import app.battery.BatteryMonitor.BatteryState

class ProgressObserver<T>(@JvmField val fragment: ChargingFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val curBatteryState = t as BatteryState
        // A level of 0 or below leaves both views untouched, including their current visibility.
        if (curBatteryState.level > 0) {
            // The fragment's binding must be a ChargingProgressBinding, or this cast throws.
            val progressBinding = fragment.binding as ChargingProgressBinding
            progressBinding.percentText.text = "" + curBatteryState.level + "%"
            progressBinding.percentText.visibility = View.VISIBLE
            // Maps the level onto frames 1 to 58. Level 50 gives 50*58/100 = 29, and level 100
            // gives 58. Level 1 gives 0 by integer division, which is raised to 1.
            progressBinding.animationView.setFrame(
                Math.max(
                    curBatteryState.level * 58 / 100,
                    1
                )
            )
            progressBinding.animationView.visibility = View.VISIBLE
        }
    }
}
