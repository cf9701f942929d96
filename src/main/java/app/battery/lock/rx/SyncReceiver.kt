package app.battery.lock.rx

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Brings [LockScreenManager.enabled] in line with the lock-screen rules of the online config.
 */
class SyncReceiver private constructor() {

    @Volatile
    private var running: Disposable? = null

    /** Checks the rules again and stores the result; without a config the flag stays as it is. */
    fun performSync() {
        running?.dispose()
        running = LockScreenManager.checkLockScreen()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { enabled -> LockScreenManager.enabled = enabled },
                { }
            )
    }

    /** Like [performSync], but not while a check is still running. */
    fun refreshThrottled() {
        if (running?.isDisposed == false) return
        performSync()
    }

    companion object {
        private val holder by lazy { SyncReceiver() }

        @JvmStatic
        fun getInstance(): SyncReceiver = holder
    }
}
