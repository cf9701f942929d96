/*
 * Hands the fragment's pendingItems to the shared CallCache instance through proceedWith with code
 * 2.
 */
package app.clean.action

import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import com.vellafen.module.tx.TxCleanFragment

class TrackCleanPageFunction(
    val fragment: TxCleanFragment
) : () -> Unit {
    override fun invoke() {
        CallCache.instance.proceedWith(
            2,
            fragment.pendingItems
        )
    }
}
