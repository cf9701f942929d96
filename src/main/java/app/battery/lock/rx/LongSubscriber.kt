/*
 * Emits readSecondLong from the BatteryStore singleton to each new Single subscriber; the read
 * happens at subscribe time, not at creation.
 */
package app.battery.lock.rx

import app.battery.store.BatteryStore
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

object LongSubscriber : SingleOnSubscribe<Long> {
    override fun subscribe(observer: SingleEmitter<Long>) {
        if (!observer.isDisposed)
            observer.onSuccess(BatteryStore.getInstance().readSecondLong())
    }
}
