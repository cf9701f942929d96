/*
 * Holds a tab's name and optional view factory, with placementId and slot as read-only aliases for
 * them.
 */
package app.news.params

import app.ui.host.api.Binder
import app.ui.renderer.ViewFactory
import app.lottie.codec.Base64Decoder

class NewsTabInfo(name: String, viewFactory: ViewFactory?) {
    val name: String
    val viewFactory: ViewFactory?
    @JvmField var binder: Binder? = null
    val placementId: String get() = name
    val slot: ViewFactory? get() = viewFactory

    init {
        this.name = name
        this.viewFactory = viewFactory
    }

    /**
     * binder is left out of equality and hashCode, so assigning it does not change where an
     * instance sits in a hash set or map.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is NewsTabInfo) {
            return false
        }
        if (name != o.name) {
            return false
        }
        if (viewFactory != o.viewFactory) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null viewFactory adds 0; for example, name "a" with no factory hashes to 97 * 31 =
        // 3007.
        return name.hashCode() * 31 + (viewFactory?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return Base64Decoder.decode(byteArrayOf(), 102) + name +
            Base64Decoder.decode(byteArrayOf(), 236) + viewFactory + ')'
    }
}
