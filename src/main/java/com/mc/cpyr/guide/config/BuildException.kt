package com.mc.cpyr.guide.config

import strings.decode.StringDecoder

/**
 * Runtime exception whose localized message is a fixed prefix followed by [mDetailMessage].
 */
class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID = 6208777692136933357L

    /**
     * Returns the detail message string of this throwable.
     *
     * @return the prefixed detail message string of this `Throwable` instance
     */
    override fun getLocalizedMessage(): String =
        StringDecoder.decodeBytes(byteArrayOf(), 81) + mDetailMessage
}
