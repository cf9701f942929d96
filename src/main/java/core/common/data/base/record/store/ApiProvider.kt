package core.common.data.base.record.store

import com.tencent.mmkv.MMKV

/** Counters kept on the device, each with the time it was last saved. */
object ApiProvider {

    class Record(val count: Int, val timestamp: Long)

    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun load(key: String): Record? =
        kv.decodeString(key, null)?.split(',')?.let { Record(it[0].toInt(), it[1].toLong()) }

    fun save(key: String, count: Int) {
        kv.encode(key, "$count,${System.currentTimeMillis()}")
    }
}
