/*
 * Groups an optional Header, a numeric id and an optional list of ListItem values, with equality
 * and hashing over all three; list equality compares the items in order.
 */
package app.model2

class Section(
    var header: Header? = null,

    var id: Long = 0,

    var items: List<ListItem>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (header != other.header) return false
        if (id != other.id) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null header or items list contributes 0, while an empty list contributes 1 by the List
        // hash contract, so null and empty items hash and compare differently.
        var result = header?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 200))
            .append(header)
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 202)).append(id)
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 252)).append(items)
        return ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooooO000(byteArrayOf(), 27, builder)
    }
}
