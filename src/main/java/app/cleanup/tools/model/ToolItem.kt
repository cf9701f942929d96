/*
 * Extends UpdateConfig with a tool type code, a selection flag, and a title and summary chosen by
 * that code. The constructor passes hideDesktop on as interstitialAd and copies forcible into
 * forced after the superclass is built. The type codes match the ones ToolListRepository uses, so
 * an item's code picks both its text and its icon.
 */
package app.cleanup.tools.model

import android.annotation.SuppressLint
import app.config.model.UpdateConfig
import app.lottie.codec.Base64Decoder
import common.text.StringDecoder

// Type codes are the same ones ToolListRepository maps to tool icons.
@SuppressLint("ParcelCreator")
class ToolItem(type: Int, version: Long = 0, forcible: Boolean = false, hideDesktop: Boolean = false) : UpdateConfig(type, version, interstitialAd = hideDesktop) {

    /**
     * This runs after the UpdateConfig constructor, so forced ends up holding forcible, which
     * defaults to false.
     */
    init { forced = forcible }

    /**
     * This is UI state that UpdateConfig never receives, and every new item starts unselected.
     */
    var selected: Boolean = false

    /**
     * The text is decoded again on every read rather than cached, and unknown codes give an empty
     * string.
     */
    val title: CharSequence get() {
        return when (type) {
            211 -> Base64Decoder.decode(byteArrayOf(), 181)
            111 -> Base64Decoder.decode(byteArrayOf(), 196)
            411 -> StringDecoder.decode(byteArrayOf(), 250)
            811 -> StringDecoder.decode(byteArrayOf(), 158)
            511 -> Base64Decoder.decode(byteArrayOf(), 9)
            311 -> Base64Decoder.decode(byteArrayOf(), 80)
            611 -> Base64Decoder.decode(byteArrayOf(), 58)
            711 -> Base64Decoder.decode(byteArrayOf(), 206)
            else -> ""
        }
    }

    /**
     * There is no branch for 811, so code 811 and any unknown code get an empty summary.
     */
    val summary: CharSequence get() {
        return when (type) {
            211 -> StringDecoder.decode(byteArrayOf(), 105)
            111 -> Base64Decoder.decode(byteArrayOf(), 114)
            411 -> StringDecoder.decode(byteArrayOf(), 89)
            511 -> Base64Decoder.decode(byteArrayOf(), 82)
            311 -> Base64Decoder.decode(byteArrayOf(), 145)
            611 -> Base64Decoder.decode(byteArrayOf(), 146)
            711 -> StringDecoder.decode(byteArrayOf(), 117)
            else -> ""
        }
    }

}
