/*
 * Holds a list of AdIdentity entries and searches it: one check compares a single entry's type
 * against a fixed string from a helper call, the other returns the first entry whose chosen field
 * equals given text.
 */
package ad.slot.model.support

class EntryList(val entries: List<AdIdentity>) {

    /**
     * A null entry short-circuits to false through the elvis operator instead of returning null.
     */
    fun containsType(entry: AdIdentity?) = entry?.let {
        it.type == ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 199)
    } ?: false

    fun findEntry(content: String, mode: Int): AdIdentity? {
        return entries.firstOrNull {
            // Mode 1 compares type, mode 2 compares label, and any other value falls back to
            // adUnit; no match yields null.
            val comparable = when (mode) {
                1 -> it.type
                2 -> it.label
                else -> it.adUnit
            }
            content == comparable
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryList) return false

        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 35) +
                entries +
                ")"
    }
}
