/*
 * Positive-button handler of the close dialog: it records a timestamp with false, tracks an event,
 * then finishes the fragment's activity with no exit animation.
 */
package app.news.empty.ui

import android.content.DialogInterface
import app.base.ui.screen.common.activity.ExitableActivity
import app.battery.lock.rx.LockScreenManager
import app.data.EventBroadcaster
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * Records the event and finishes the hosting activity.
 */
class FinishOnClickListener(@JvmField val fragment: EmptyScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LockScreenManager.recordTimestamp(false)
        EventBroadcaster.track(ooOoooO_2.o0oOo0O0(byteArrayOf(), 147))
        (fragment.activity as? ExitableActivity)?.run {
            finish()
            // Passing zero for both resources turns off the transition animation.
            overridePendingTransition(0, 0)
        }
    }
}
