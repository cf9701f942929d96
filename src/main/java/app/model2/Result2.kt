/*
 * Wraps an integer status code, optional message and optional payload of type T; data is a
 * read-only alias for payload, which is also exposed as a plain JVM field.
 */
package app.model2

data class Result2<T>(
    var code: Int,
    var message: String? = null,
    @JvmField var payload: T? = null
){
    /**
     * Only code 0 counts as success; any other code, negative included, is failure whatever the
     * payload holds.
     */
    fun isSuccess() = code == 0

    val data: T?
        get() = payload

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection means results with different T compare equal when code, message and
        // payload all match.
        if (other !is Result2<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false

        return true
    }
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 88) + code +
        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 202) + message +
        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 148) + payload +
        ")"

    companion object
}
