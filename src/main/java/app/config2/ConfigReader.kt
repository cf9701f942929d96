package app.config2

import android.content.Context
import app.store.config.ConfigStore
import java.util.concurrent.Callable

/**
 * 通用字段配置读取器。
 *
 * @param context      应用上下文。
 * @param key          要读取的配置键。
 * @param defaultValue 配置缺失时的 fallback。
 */
open class ConfigReader(
    @JvmField val context: Context,
    @JvmField val key: String,
    @JvmField val defaultValue: String
) : Callable<String> {
    override fun call(): String {
        return ConfigStore.getString(context, key, defaultValue) ?: defaultValue
    }
}
