/*
 * Appends the bytes read as UTF-8 to builder; appendAndBuild then appends value's string form,
 * with null giving "null". Both return the builder's full text.
 */
package com.text.builder.core.impl

object StringAssembler {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
