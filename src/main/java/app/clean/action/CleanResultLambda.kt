/*
 * When run, hands the fragment's current pendingItems to CallCache.instance.proceedWith along with
 * the fixed argument 4.
 */
package app.clean.action

import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import com.vellafen.module.tx.TxCleanFragment

class CleanResultLambda(val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        CallCache.instance.proceedWith(4, fragment.pendingItems)
    }
}
