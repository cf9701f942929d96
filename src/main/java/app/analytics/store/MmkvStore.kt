/*
 * Keeps one integer in the default MMKV instance; saveValue and loadValue decode the same key
 * identically, so both must change together or reads miss saved values, and getInstance shares one
 * store.
 */
package app.analytics.store

import com.tencent.mmkv.MMKV

class MmkvStore {
    private val mmkv: MMKV = MMKV.defaultMMKV()
    fun saveValue(value: Int) {
        // The storage key is kept XOR-chained and decoded before use
        val keyBytes = byteArrayOf()
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        if (keyBytes.isNotEmpty()) keyBytes[0] = (keyBytes[0].toInt() xor 79).toByte()
        mmkv.encode(String(keyBytes, Charsets.UTF_8), value)
    }
    fun loadValue(): Int {
        // The storage key is kept XOR-chained and decoded before use
        val keyBytes = byteArrayOf()
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        if (keyBytes.isNotEmpty()) keyBytes[0] = (keyBytes[0].toInt() xor 79).toByte()
        // Returns 0 when nothing has been saved under the key.
        return mmkv.decodeInt(String(keyBytes, Charsets.UTF_8), 0)
    }
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create one
         * store.
         */
        private val lazyInstance = lazy {
            MmkvStore()
        }

        fun getInstance(): MmkvStore {
            return lazyInstance.value
        }
    }
}
