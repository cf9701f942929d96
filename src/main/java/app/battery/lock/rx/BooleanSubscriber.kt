/*
 * Supplies a Single with the boolean read from the BatteryStore singleton, reading afresh on each
 * subscription and skipping the emission once disposed.
 */
package app.battery.lock.rx

import app.battery.store.BatteryStore
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

object BooleanSubscriber : SingleOnSubscribe<Boolean> {
    override fun subscribe(observer: SingleEmitter<Boolean>) {
        if (!observer.isDisposed)
            observer.onSuccess(BatteryStore.getInstance().readBoolean())
    }
}
