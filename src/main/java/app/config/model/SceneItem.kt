/*
 * Holds one scene entry's display text, icon, link, optional action, timestamp, category, summary
 * and pinned flag, and treats it as a value. toString, equals and hashCode each walk the same
 * fourteen properties in declaration order, so adding a property means updating all three.
 */
package app.config.model

import app.lottie.codec.Base64Decoder
import app.lottie.format.util.StringBuilderHelper
import com.vellafen.sceneslib.entity.SceneCategory
import core.text.StringDecoder

/**
 * 页面数据实体类
 */
class SceneItem(
    /**
     * 类型
     */
    val type: Int,
    val key: String,
    val code: String,
    var label: String,
    var description: String,
    var icon: String,
    var title: CharSequence,
    var subtitle: CharSequence,

    var link: String = "",
    var payload: (() -> Unit)? = null,
    var timestamp: Long = 0,
    var category: SceneCategory = SceneCategory.ALL,
    /**
     * 文本摘要
     */
    var summary: CharSequence? = null,
    /**
     * 是否置顶
     */
    var pinned: Boolean = false,
) {

    override fun toString(): String {
        // Each field is preceded by a piece decoded from a byte array and an index, giving
        // name-value text in declaration order; an unset payload or summary is appended as null.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 180)).append(type)
            .append(Base64Decoder.decode(byteArrayOf(), 126)).append(key)
            .append(StringDecoder.decode(byteArrayOf(), 33)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 55))
            .append(label)
            .append(Base64Decoder.decode(byteArrayOf(), 178)).append(description)
            .append(StringDecoder.decode(byteArrayOf(), 3))
            .append(icon)
            .append(Base64Decoder.decode(byteArrayOf(), 8)).append(title)
            .append(Base64Decoder.decode(byteArrayOf(), 140)).append(subtitle)
            .append(Base64Decoder.decode(byteArrayOf(), 132)).append(link)
            .append(StringDecoder.decode(byteArrayOf(), 71))
            .append(payload)
            .append(Base64Decoder.decode(byteArrayOf(), 144))
            .append(timestamp)
            .append(Base64Decoder.decode(byteArrayOf(), 155))
            .append(category)
            .append(Base64Decoder.decode(byteArrayOf(), 179))
            .append(summary)
            .append(StringDecoder.decode(byteArrayOf(), 109))
            .append(pinned)
        // The finished builder goes to StringBuilderHelper together with another byte array and
        // index, which produces the returned String.
        return StringBuilderHelper.buildWithDecodedSuffix(byteArrayOf(), 227, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneItem) return false

        if (type != other.type) return false
        if (key != other.key) return false
        if (code != other.code) return false
        if (label != other.label) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        // title and subtitle are CharSequence, so equality follows the runtime type: a String
        // never equals a StringBuilder holding the same text.
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (link != other.link) return false
        // payload is compared with the function object's own equals, so two items holding
        // different lambda instances can differ even when everything else matches.
        if (payload != other.payload) return false
        if (timestamp != other.timestamp) return false
        if (category != other.category) return false
        if (summary != other.summary) return false
        if (pinned != other.pinned) return false

        return true
    }

    /**
     * Mixes exactly the fields that equals checks, so equal items hash alike; because most fields
     * are var, changing one after the item is stored in a HashSet or used as a HashMap key leaves
     * it under a stale hash.
     */
    override fun hashCode(): Int {
        // Starts from type itself; for example, type 2 becomes 62 at the next multiply by 31,
        // before key's hash is added, and Int overflow simply wraps.
        var result = type
        result = 31 * result + key.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + link.hashCode()
        // A null payload contributes 0, and summary is handled the same way below.
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (summary?.hashCode() ?: 0)
        // pinned folds in as 1 or 0 at the last step, so toggling it shifts the final hash by
        // exactly 1.
        result = 31 * result + (if (pinned) 1 else 0)
        return result
    }

}
