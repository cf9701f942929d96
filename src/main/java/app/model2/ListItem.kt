/*
 * Describes one media list entry with its type, text, icon, duration, action, child media items
 * and position. Equality and hashing cover all eight properties, while the text form shows only
 * some of them, joined by decoded label text.
 */
package app.model2

import android.graphics.drawable.Drawable
import app.lottie.codec.Base64Decoder
import text.codec.TextDecoder

/**
 * 媒体列表数据模型
 */
data class ListItem(
    //类型
    var type: Int? = 1,
    //标题
    var title: String = "",
    //子标题
    var subtitle: String = "",
    //图标
    var icon: Drawable? = null,
    //时长
    var duration: Long = 0,
    //行为
    var action: Header? = null,
    //子数据
    var items: List<MediaItem>? = null,
    //位置
    var position: Int = -1,
) {
    /**
     * Labels come from the two decoders, and items?.size prints null when there is no child list.
     * Icon, action and position are left out, so two unequal entries can print the same text.
     */
    override fun toString(): String = buildString {
        append(Base64Decoder.decode(byteArrayOf(), 19))
        append(type)
        append(Base64Decoder.decode(byteArrayOf(), 83))
        append(title)
        append(TextDecoder.decode(byteArrayOf(), 237))
        append(subtitle)
        append(Base64Decoder.decode(byteArrayOf(), 97))
        append(duration)
        append(Base64Decoder.decode(byteArrayOf(), 196))
        append(items?.size)
    }

    /**
     * The same-reference check returns early. Otherwise each property is compared with ==, so two
     * nulls count as equal.
     */
    override fun equals(other: Any?): Boolean = this === other || (
            other is ListItem
                    && this.type == other.type
                    && this.title == other.title
                    && this.subtitle == other.subtitle
                    && this.icon == other.icon
                    && this.duration == other.duration
                    && this.action == other.action
                    && this.items == other.items
                    && this.position == other.position)

    /**
     * Folds in the same fields that equals compares, in declaration order, so equal entries hash
     * equally. Null type, icon, action or items each add 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + position
        return result
    }
}
