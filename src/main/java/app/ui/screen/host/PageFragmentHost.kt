/*
 * Singleton that forwards fragment creation and auth requests to whatever FragmentProvider its
 * DelegateHolder base holds, logging each call through ScreenRoute. With no delegate,
 * createFragment returns null and requestAuth answers false, so callers always get a result.
 */
package app.ui.screen.host

import androidx.fragment.app.Fragment
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.ui.screen.delegate.DelegateHolder
import core.text.StringDecoder
import app.logging.sink.error
import app.logging.sink.info

class PageFragmentHost private constructor() : DelegateHolder<FragmentProvider>(), FragmentProvider {

    override fun createFragment(index: Int, name: String): Fragment? {
        ScreenRoute.info(Base64Decoder.decodeBase64(byteArrayOf(

), 209), Base64Decoder.decodeBase64(byteArrayOf(

), 93) + index)
        // Reading delegate once lets the null check and the call use the same value.
        val service = delegate
        if (service == null) {
            ScreenRoute.error(StringDecoder.decodeBytes(byteArrayOf(

), 219), StringDecoder.decodeBytes(byteArrayOf(

), 227))
            return null
        }
        return service.createFragment(index, name)
    }

    override fun requestAuth(consumer: ActionConsumer<Boolean>) {
        ScreenRoute.info(StringDecoder.decodeBytes(byteArrayOf(

), 147), Base64Decoder.decodeBase64(byteArrayOf(

), 186))
        val service = delegate
        if (service == null) {
            ScreenRoute.error(StringDecoder.decodeBytes(byteArrayOf(

), 230), Base64Decoder.decodeBase64(byteArrayOf(

), 2))
            // Answer the consumer so a waiting caller is not left without a reply.
            consumer.accept(false)
            return
        }
        service.requestAuth(consumer)
    }

    companion object Accessor {
        /**
         * Gives the property's Java getter its own name, since getInstance below would otherwise
         * clash with it.
         */
        @get:JvmName("instanceValue")
        val instance: PageFragmentHost by lazy { PageFragmentHost() }

        fun getInstance() = instance

        init {
            // The decoded value is discarded.
            Base64Decoder.decodeBase64(byteArrayOf(

), 152)
        }
    }
}
