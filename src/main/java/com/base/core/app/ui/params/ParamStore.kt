package com.base.core.app.ui.params

/**
 * Hands values from the code that opens a page to the page, by key.
 */
class ParamStore {

    private val values = HashMap<String, Any>()

    fun put(key: String, value: Any) {
        synchronized(values) { values[key] = value }
    }

    fun get(key: String): Any? = synchronized(values) { values[key] }

    companion object {
        @get:JvmName("instanceValue")
        val instance: ParamStore by lazy { ParamStore() }

        @JvmStatic
        fun getInstance(): ParamStore = instance
    }
}
