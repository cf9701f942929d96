package app.ui.common.progress

import text.decode.StringDecoder

object ProgressConstants
{
    init
    {
        // Decoded once at class load; the values are not kept
        StringDecoder.decodeBytes(byteArrayOf(), 25)
        StringDecoder.decodeBytes(byteArrayOf(), 143)
    }
}
