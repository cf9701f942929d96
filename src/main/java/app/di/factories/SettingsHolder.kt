/*
 * Holds one shared Logger created from a text that StringDecoder.decode builds with 220 as its
 * second argument.
 */
package app.di.factories

import app.kit.core.common.log.impl.Logger
import app.util.codec.text.core.StringDecoder

object SettingsHolder {
    @JvmField
    val DEFAULT_SETTINGS = Logger.create(StringDecoder.decode(byteArrayOf(), 220))
}
