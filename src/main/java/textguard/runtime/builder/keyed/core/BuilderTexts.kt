/*
 * Appends the bytes, read as UTF-8, and returns the builder's whole text, earlier contents
 * included.
 */
package textguard.runtime.builder.keyed.core

object BuilderTexts {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
