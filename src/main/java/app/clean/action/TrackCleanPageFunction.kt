package app.clean.action

import app.module.media.cache.store.CacheSaver
import com.vellafen.module.tx.TxCleanFragment

class TrackCleanPageFunction(
    val fragment: TxCleanFragment
) : () -> Unit {
    override fun invoke() {
        CacheSaver.getInstance().saveCount(
            2,
            fragment.pendingItems
        )
    }
}
