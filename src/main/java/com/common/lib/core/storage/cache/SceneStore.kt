package com.common.lib.core.storage.cache

/** Hands data from one scene page to the next (scan results to the detail page, the chosen items to the clean page). */
class SceneStore private constructor() {
    private val values = HashMap<String, Any?>()

    fun save(key: String, value: Any?) {
        values[key] = value
    }

    fun load(key: String): Any? = values[key]

    fun loadList(key: String): List<*>? = values[key] as? List<*>

    companion object {
        @get:JvmName("instanceValue")
        val instance: SceneStore by lazy { SceneStore() }

        @JvmStatic
        fun getInstance(): SceneStore? = instance
    }
}
