/*
 * Pairs a priority, defaulting to 100, with an optional Section, and gives value equality over
 * both fields, so items with the same priority and equal sections compare equal.
 */
package app.model2

class CleanupItem(
    var priority: Int = 100,
    var section: Section? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CleanupItem) return false

        if (priority != other.priority) return false
        if (section != other.section) return false

        return true
    }
    override fun hashCode(): Int {
        var result = priority
        // A null section contributes 0, so it hashes the same as a section whose own hashCode is
        // 0.
        result = 31 * result + (section?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 56))
            .append(priority)
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 53))
            .append(section)
        return ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oO00Ooo0(byteArrayOf(-46), 251, builder)
    }
}
