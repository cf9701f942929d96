/*
 * Holds a nullable list of ToolItem and gives the wrapper value equality over that list.
 */
package app.cleanup.tools.model

import app.lottie.StringBuilderDecoder
import common.text.StringDecoder

class ToolList(var items: List<ToolItem>?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Two ToolLists are equal when both lists are null, or when their items are pairwise equal
        // under ToolItem's equals.
        if (other is ToolList) {
            return items == other.items
        }

        return false
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 139)).append(items)
        return StringBuilderDecoder.appendDecoded(byteArrayOf(-67), 148, builder)
    }

}
