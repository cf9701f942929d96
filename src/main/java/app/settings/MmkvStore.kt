package app.settings

import com.tencent.mmkv.MMKV
import util.delegate.core.factory.LazyFactory
import com.codec.text.decode.impl.StringCodec

/**
 * MMKV 存储封装类
 */
class MmkvStore private constructor() {
    companion object {
        private val lazyInstance: Lazy<MmkvStore> = LazyFactory.create { MmkvStore() }
        val instance: MmkvStore get() = lazyInstance.value

        /** Marks [key] as done (the album guide marks each step it shows). */
        fun saveValue(key: String) {
            instance.kv.encode(key, true)
        }
    }

    private val kv: MMKV = MMKV.defaultMMKV()

    /**
     * 存储整型值
     * @param value 要存储的整型值
     */
    fun setValue(value: Int) {
        kv.encode(StringCodec.decode(byteArrayOf(), 81), value)
    }

    /**
     * 读取存储的值
     * @return 读取到的整型值
     */
    fun getValue(): Int {
        return kv.decodeInt(StringCodec.decode(byteArrayOf(), 164), 0)
    }

}
