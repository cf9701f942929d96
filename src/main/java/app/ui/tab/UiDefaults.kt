package app.ui.tab

import com.news.app.kits.KitsResources
import com.util.codec.text.internal.TextDecoder

/**
 * UI default values.
 */
object UiDefaults {

    /**
     * Default text size.
     */
    @JvmField
    var DEFAULT_TEXT_SIZE = 14f

    /**
     * Resource id of the bottom text.
     */
    @JvmField
    var BOTTOM_TEXT_RES_ID: Int = KitsResources.kits_bottom_text

    val textSize: Float
        get() = DEFAULT_TEXT_SIZE

    val bottomTextId: Int
        get() = BOTTOM_TEXT_RES_ID

    init {
        // The decoded value is not used.
        TextDecoder.decode(byteArrayOf(), 0)
    }
}
