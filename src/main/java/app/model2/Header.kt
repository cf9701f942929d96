/*
 * Represents a name/value pair with both strings defaulting to empty; equality and hash cover
 * both, so changing the mutable name detaches a stored header from sets or maps.
 */
package app.model2

class Header(var name: String = "", val value: String = "") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The 31-multiplier combine is order sensitive, so swapping name and value changes the
        // hash.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 10)).append(name)
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 5)).append(value)
        return ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooooO000(byteArrayOf(), 153, builder)
    }
}
