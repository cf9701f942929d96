package start

import app.battery.store.BatteryStore
import app.data.AppProxy

/** Run data for -Dstart.setup: the consent given at an earlier start, and this start made as after it. */
class ConsentGiven : Runnable {
    override fun run() {
        BatteryStore.getInstance().writeSecondLong(System.currentTimeMillis())
        AppProxy.runPendingAction()
    }
}
