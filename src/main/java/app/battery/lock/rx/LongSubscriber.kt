package app.battery.lock.rx

import app.battery.store.BatteryStore
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.oOooO0oo_2
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.oo0ooo0O

object LongSubscriber : oo0ooo0O<Long> {
    override fun ooOOO0O0(observer: oOooO0oo_2<Long>) {
        if (!observer.isDisposed)
            observer.ooOOO0O0(BatteryStore.getInstance().readSecondLong())
    }
}
