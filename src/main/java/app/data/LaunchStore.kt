package app.data

import app.data.store.session.impl.params.ParamMap

/** The shared [ParamMap] a launch fills and its page reads. */
object LaunchStore {
    val instance: ParamMap
        get() = get()

    fun get(): ParamMap = ParamMap.instance ?: ParamMap(null).also { ParamMap.instance = it }
}
