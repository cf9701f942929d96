/*
 * Records a named scene's update time, visibility and selection, plus an optional list of Option
 * values. Equality, hashing and the text form all cover the same five values.
 */
package app.config.model

import app.lottie.codec.Base64Decoder
import app.lottie.format.util.StringBuilderHelper

class SceneState(
    val name: String,
    val updatedAt: Long,
    var visible: Boolean,
    var selected: Boolean,
    list: List<Option>? = null,
) {

    /**
     * Seeded from the constructor's list argument and null when none is passed; it stays
     * reassignable afterwards.
     */
    var items: List<Option>? = list

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneState) return false

        if (name != other.name) return false
        if (updatedAt != other.updatedAt) return false
        if (visible != other.visible) return false
        if (selected != other.selected) return false
        // List equality checks elements in order using Option's own equals, and null equals only
        // null.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (if (selected) 1 else 0)
        // A null list adds 0, so null and non-null lists usually hash differently.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 119)).append(name)
            .append(Base64Decoder.decode(byteArrayOf(), 192)).append(updatedAt)
            .append(Base64Decoder.decode(byteArrayOf(), 115)).append(visible)
            .append(Base64Decoder.decode(byteArrayOf(), 126)).append(selected)
            .append(Base64Decoder.decode(byteArrayOf(), 64)).append(items)
        return StringBuilderHelper.buildWithSuffix(byteArrayOf(107), 66, builder)
    }

}
