package app.cache.qqclean

import app.util.text.codec.impl.TextDecoder
import com.alibaba.android.arouter.facade.Postcard

object PostcardWithInt4 : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(TextDecoder.decode(byteArrayOf(), 105), 4)
    }
}
