/*
 * Adds each received value, cast to Long, to the stats object's length as a running total.
 */
package app.cache.size

import app.uripermission.PersistedUri
import io.reactivex.rxjava3.functions.Consumer

internal class SizeAccumulator<T>(@JvmField val stats: PersistedUri) : Consumer<Any>
{
    override fun accept(t: Any)
    {
        stats.length = stats.length + t as Long
    }
}
