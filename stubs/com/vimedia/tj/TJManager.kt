// Stand-in for the vimedia statistics SDK: events are kept in memory, nothing is sent.
package com.vimedia.tj

import android.content.Context

class TJManager private constructor() {
    val events = ArrayList<Pair<String, Map<String, String>>>()

    fun event(context: Context?, name: String, params: Map<String, String>?) {
        events.add(name to (params ?: emptyMap()))
    }

    companion object {
        private val instance = TJManager()

        @JvmStatic
        fun getInstance(): TJManager = instance
    }
}
