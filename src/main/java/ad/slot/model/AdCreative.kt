/*
 * Holds one ad's text, image URLs, links, thumbnail and the view that shows it. Only the
 * constructor fields take part in equals, hashCode and copy, so the view finder, size and click
 * listener set in the body are left out, and a copy starts with their defaults.
 */
package ad.slot.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.model2.PairConsumer
import app.lottie.codec.Base64Decoder
import common.strings.StringDecoder

/**
 * Content of an ad together with the view that shows it.
 */
data class AdCreative(
    val slotId: Int,
    val title: String,
    val body: String,
    val container: View,
    val position: Int,
    val imageUrls: List<String>?,
    val callToAction: String,
    val landingUrl: String,
    val thumbnail: Bitmap?,
) {
    var viewFinder: PairConsumer<ViewGroup, List<View>>? = null
    var width: Int = 0
    var height: Int = 0
    var clickListener: View.OnClickListener? = null

    /**
     * Joins a decoded label before each constructor field and ends with ')'. A null imageUrls or
     * thumbnail prints as "null", and the body properties are not shown.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 225) + slotId + StringDecoder.decode(byteArrayOf(), 140) +
            title + StringDecoder.decode(byteArrayOf(), 223) + body +
            StringDecoder.decode(byteArrayOf(), 122) + container +
            StringDecoder.decode(byteArrayOf(), 201) +
            position + StringDecoder.decode(byteArrayOf(), 65) + imageUrls +
            StringDecoder.decode(byteArrayOf(), 50) + callToAction +
            StringDecoder.decode(byteArrayOf(), 164) + landingUrl +
            Base64Decoder.decode(byteArrayOf(), 96) + thumbnail + ")"
    }
}
