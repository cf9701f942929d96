/*
 * Identifies an ad slot by its name and optional view factory, and carries the binder that the
 * list adapter attaches after the slot's first load.
 */
package app.model

import app.ui.host.api.Binder
import app.ui.renderer.ViewFactory
import app.text.append.impl.AppendDecoder
import app.text.decode.core.impl.TextDecoder

class AdKey(
    /**
     * 广告位名
     */
    val name: String,
    /**
     * 外部传递进来的viewFactory，用于渲染自渲染模板
     */
    val extra: ViewFactory?,
) {

    /**
     * Null until NativeAdAdapter first binds this key; after that it holds the binder returned by
     * the load so later binds reuse it.
     */
    internal var listener: Binder? = null

    /**
     * Only name and extra count, so the listener never affects equality or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKey) return false
        if (name != other.name) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 87))
            .append(name)
            .append(TextDecoder.decode(byteArrayOf(), 1))
            .append(extra)
        return AppendDecoder.appendAndBuild(byteArrayOf(-121), 174, builder)
    }
}
