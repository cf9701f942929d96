/*
 * Describes one media entry through mutable fields with defaults (empty strings, zero numbers,
 * position -1, null header and source), compared and hashed by every field. Because all fields are
 * var and feed hashCode, changing one after putting the item in a hash set or map leaves it
 * unreachable there.
 */
package app.model2

import android.net.Uri
import app.data.parcel.ContentRecord

class MediaItem(
    var title: String = "",
    var version: Int = 0,
    var level: Int = 0,
    var author: String = "",
    var path: String = "",
    var start: Long = 0,
    var end: Long = 0,
    var label: String = "",
    var header: ContentRecord? = null,
    var position: Int = -1,
    var source: Uri? = null
) {
    /**
     * The text leaves out start, header, position and source, so two unequal items can print
     * alike.
     */
    override fun toString(): String =
        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 149) + title +
        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 212) + version +
        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 129) + level +
        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 243) + author +
        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 182) + path +
        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 208) + end +
        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 128) + label

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false
        // All eleven constructor fields must match; header and source compare through their own
        // equals.
        return title == other.title && version == other.version && level == other.level && author == other.author && path == other.path && start == other.start && end == other.end && label == other.label && header == other.header && position == other.position && source == other.source
    }
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + version
        result = 31 * result + level
        result = 31 * result + author.hashCode()
        result = 31 * result + path.hashCode()
        // Long values go through hashCode, which folds both 32-bit halves into one Int.
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }
}
