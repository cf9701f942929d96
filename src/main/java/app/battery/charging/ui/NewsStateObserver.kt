/*
 * Reacts to NewsState changes from a LockScreenActivity. Only the state whose ordinal is 2
 * triggers work: it tracks an event with parameters from the activity, reports a second event, and
 * adds an AdLifecycle observer to Analytics attached to the activity. Null and every other state
 * are ignored.
 */
package app.battery.charging.ui

import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.data.EventBroadcaster
import app.lockscreen.LockScreenActivity
import com.tz.gg.zz.lock.empty.NewsState

class NewsStateObserver<T>(@JvmField val source: LockScreenActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A value that is not a NewsState makes this cast throw.
        val newsState = t as NewsState?
        if (newsState != null && newsState.ordinal == 2) {
            // Same reverse XOR routine as the other listeners, here with key 138.
            val eventBytes = byteArrayOf()
            for (i in eventBytes.size - 1 downTo 1) {
                eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
            }
            if (eventBytes.isNotEmpty()) eventBytes[0] = (138 xor eventBytes[0].toInt()).toByte()
            EventBroadcaster.track(String(eventBytes, Charsets.UTF_8), source.buildParams(237))
            val errorBytes = byteArrayOf()
            for (i in errorBytes.size - 1 downTo 1) {
                errorBytes[i] = (errorBytes[i].toInt() xor errorBytes[i - 1].toInt()).toByte()
            }
            if (errorBytes.isNotEmpty()) errorBytes[0] = (errorBytes[0].toInt() xor 25).toByte()
            EventBroadcaster.reportError(String(errorBytes, Charsets.UTF_8))
            // A new AdLifecycle is created on each matching emission.
            Analytics.attach(source)
                .addObserver(AdLifecycle(source))
        }
    }

}
