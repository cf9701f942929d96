/*
 * Extends XmlListLoader to read a list from an XML asset, naming the root tag and asset path with
 * decoded strings. The companion's lazy holder builds one instance and reads its entries on
 * creation.
 */
package app.process.util

import app.device.props.XmlListLoader
import app.lottie.codec.Base64Decoder
import codec.text.StringDecoder
import common.lazy.factory.LazyFactory
import java.io.InputStream

class AssetFileProvider : XmlListLoader() {
    override val rootTag: String get() = StringDecoder.decode(byteArrayOf(), 116)
    override fun openStream(): InputStream {
        return context.assets.open(Base64Decoder.decode(byteArrayOf(), 148))
    }

    companion object {
        @JvmField
        val lazyHolder = LazyFactory.Coroutines.create { AssetFileProvider().apply { entries } }

        init {
            Base64Decoder.decode(byteArrayOf(), 2)
        }
    }
}
