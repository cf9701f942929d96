/*
 * Builds its layout in code as one FrameLayout and adds a single page fragment into it, chosen by
 * the charging flag in BatteryMonitor's state.
 */
package app.lockscreen

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.base.ui.ExitableActivity
import app.battery.BatteryMonitor
import app.battery.charging.ui.ChargingFragment
import app.news.empty.ui.EmptyScreenFragment

/** The lock screen: the charging page while the phone charges, else the idle page. */
class LockScreenActivity : ExitableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        // Fragment transactions attach by container id, so the code-built layout needs a generated
        // one.
        root.id = View.generateViewId()
        setContentView(root)
        // On recreation the fragment manager restores the earlier page, so adding again would
        // stack a second page.
        if (savedInstanceState == null) {
            // Only a charging value of 1 picks ChargingFragment; any other value shows
            // EmptyScreenFragment.
            val page = if (BatteryMonitor.state.charging == 1) ChargingFragment() else EmptyScreenFragment()
            supportFragmentManager.beginTransaction().add(root.id, page).commit()
        }
    }
}
