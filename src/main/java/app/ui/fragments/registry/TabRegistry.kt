/*
 * Keeps one process-wide, insertion-ordered map from tab type code to TabEntry, reached through
 * the lazily created instance.
 */
package app.ui.fragments.registry

import app.lottie.codec.Base64Decoder
import app.ui.fragments.entry.TabEntry

class TabRegistry private constructor() {
    private val tabsLazy = lazy {
        LinkedHashMap<Int, TabEntry>()
    }

    fun register(entry: TabEntry) {
        // A repeated type replaces the earlier entry but keeps its original position in the order.
        tabs[entry.type] = entry
    }

    fun getTab(type: Int): TabEntry? {
        return tabs[type]
    }

    val tabs: MutableMap<Int, TabEntry>
        get() = tabsLazy.value

    companion object {
        private val instanceLazy = lazy {
            TabRegistry()
        }

        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 176)
        }

        val instance: TabRegistry
            get() = instanceLazy.value
    }
}
