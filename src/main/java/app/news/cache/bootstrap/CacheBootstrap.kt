package app.news.cache.bootstrap

import util.text.StringDecoder

class CacheBootstrap {

    companion object {
        // Runs the decoder once when the class is loaded; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 53)
        }
    }
}
