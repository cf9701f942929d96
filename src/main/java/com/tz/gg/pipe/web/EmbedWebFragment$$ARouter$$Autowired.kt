/*
 * Copies three string arguments from the fragment's argument bundle into its fields when the
 * router calls inject; each bundle key is produced at run time by a decoder call.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.routing.android.core.launcher.Router
import lib.strings.StringDecoder
import app.lottie.codec.Base64Decoder

// Fills the @Autowired fields of EmbedWebFragment from its arguments
class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any target other than
        // EmbedWebFragment.
        val substitute = target as EmbedWebFragment
        // arguments!! throws if the fragment has no bundle, and getString returns null for a
        // missing key, which replaces the field's empty-string default.
        substitute.title = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 238))
        substitute.webUrl = substitute.arguments!!.getString(Base64Decoder.decode(byteArrayOf(), 51))
        substitute.extJs = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 47))
    }
}
