/*
 * The consumer reacts to ad results by the ordinal of their status: ordinal 3 reports a
 * runtime-decoded string through EventBroadcaster, and ordinal 4 turns off the host activity's
 * loading indicator. Other statuses are ignored.
 */
package app.news.empty.ui

import app.model2.ActionConsumer
import ad.slot.model.AdResult
import app.support.ui.LoadingHost
import app.data.EventBroadcaster

// Consumer for ad load events
class NewsEventConsumer<T>(val fragment: EmptyScreenFragment) : ActionConsumer<AdResult<T>> {
    override fun accept(t: AdResult<T>) {
        // Matching on ordinal ties these branches to the declaration order of the status enum, so
        // reordering it changes which branch runs.
        when (t.status.ordinal) {
            3 -> {
                val bs = byteArrayOf()
                var i1 = bs.size - 1
                while (i1 >= 1) {
                    bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
                    i1--
                }
                if (bs.isNotEmpty()) bs[0] = (66 xor bs[0].toInt()).toByte()
                EventBroadcaster.reportError(String(bs, Charsets.UTF_8))
            }
            4 -> {
                // stop loading indicator of activity
                val activity = fragment.activity
                // The is check skips activities that don't implement LoadingHost, and also a null
                // activity when the fragment is detached.
                if (activity is LoadingHost) {
                    activity.setLoading(false)
                }
            }
        }
    }

}
