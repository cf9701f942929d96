package app.queue

import app.lottie.codec.Base64Decoder
import java.util.concurrent.ConcurrentLinkedQueue

class Pool<T> {

    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

    companion object {
        // Touches the string decoder once when the class is loaded.
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 114)
        }
    }
}
