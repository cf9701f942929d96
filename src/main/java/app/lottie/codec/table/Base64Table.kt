package app.lottie.codec.table

object Base64Table {
    // No byte maps to a digit: every input byte is skipped.
    @JvmField
    val DECODE_TABLE = IntArray(256).apply { fill(-1) }
}
