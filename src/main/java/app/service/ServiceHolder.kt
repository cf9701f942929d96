/*
 * Stores a SyncBatch in MMKV's default store as Base64 text of its parcel bytes, under one fixed
 * key.
 */
package app.service

import android.os.Parcel
import android.util.Base64
import app.sync.model.SyncBatch
import com.tencent.mmkv.MMKV

/** Keeps the menu's action records between runs. */
class ServiceHolder {

    /**
     * The store is created on first access.
     */
    val store: Lazy<SyncStore> = lazy { SyncStore() }

    class SyncStore {
        fun save(batch: SyncBatch) {
            val parcel = Parcel.obtain()
            try {
                batch.writeToParcel(parcel, 0)
                // Each save replaces the batch stored under KEY; NO_WRAP keeps the text on one
                // line.
                MMKV.defaultMMKV().encode(KEY, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
            } finally {
                // Runs even if writing or encoding throws, so the pooled parcel is released.
                parcel.recycle()
            }
        }
    }

    companion object {
        const val KEY = "sync_batch"
    }
}
