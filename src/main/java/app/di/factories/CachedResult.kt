/*
 * Holds a result and version string; only the result has a getter.
 */
package app.di.factories

import app.serialization.ConfigKey

/**
 * 带版本号的结果包装
 */
class CachedResult<T> {

    @ConfigKey("res")
    private var res: T? = null

    @ConfigKey("version")
    private var version: String = ""

    fun getResult(): T? = res
}
