package app.batch.select

import app.lottie.codec.Base64Decoder
import app.tracking2.EventLogger
import support.text.StringDecoder

class ImgCleanAction(private val fragment: CyleLorFragment) : () -> Any {

    override fun invoke(): Any {
        EventLogger.logSortClick(
            Base64Decoder.decode(byteArrayOf(), 33),
            when (CyleLorFragment.getModel(fragment).position) {
                2 -> Base64Decoder.decode(byteArrayOf(), 125)
                4 -> StringDecoder.decode(byteArrayOf(), 3)
                else -> Base64Decoder.decode(byteArrayOf(), 67)
            },
        )
        CyleLorFragment.getModel(fragment).positions.setValue(32)
        return Unit
    }
}
