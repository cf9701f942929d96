/*
 * Holds optional, mutable details of a URI-backed item. Its identity is the path alone: equals and
 * hashCode both read only path, so they stay consistent when instances are used in hash-based
 * collections.
 */
package app.uripermission

import android.net.Uri
import java.util.Objects
import support.strings.StringDecoder
import com.codec.text.decode.impl.StringCodec
import com.codec.span.helper.StringBuilderHelper

class PersistedUri(
    var title: String? = null,
    var offset: Long = 0,
    var length: Long = 0,
    var path: String? = null,
    var mimeType: String? = null,
    var uri: Uri? = null,
    var displayName: String? = null,
) {
    /**
     * Items with the same path are equal even when title, uri or sizes differ, so a HashSet keeps
     * only the first one added. Two null paths also count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as PersistedUri
        return path == that.path
    }

    override fun hashCode(): Int {
        return Objects.hash(path)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 95)).append(title)
            .append(StringCodec.decode(byteArrayOf(), 98)).append(offset)
            .append(StringDecoder.decodeBytes(byteArrayOf(), 198)).append(length)
            .append(StringCodec.decode(byteArrayOf(), 159)).append(path)
            .append(StringDecoder.decodeBytes(byteArrayOf(), 58)).append(mimeType)
            .append(StringCodec.decode(byteArrayOf(), 14)).append(uri)
            .append(StringDecoder.decodeBytes(byteArrayOf(), 119)).append(displayName)
        // Each field value follows its label in the builder, and finishString produces the
        // returned text.
        return StringBuilderHelper.finishString(byteArrayOf(34), 11, builder)
    }
}
