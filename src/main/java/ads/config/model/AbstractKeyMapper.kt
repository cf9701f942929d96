/*
 * Fills the inherited cache with one of two decoded strings for each inherited key, chosen by
 * whether the list from the subclass's getAvailableKeys contains that key.
 */
package ads.config.model

import util.strings.StringDecoder

abstract class AbstractKeyMapper : BaseLookup() {
    open fun populateMap() {
        val availableKeys: List<String> = getAvailableKeys()
        for (key in keys) {
            val value: String = if (availableKeys.contains(key)) {
                StringDecoder.decode(byteArrayOf(-34), 238)
            } else {
                StringDecoder.decode(byteArrayOf(107), 90)
            }
            cache[key] = value
        }
    }

    abstract fun getAvailableKeys(): List<String>
}
