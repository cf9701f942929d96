/*
 * Fills the searchKey field of a SearchResultFragment from its arguments Bundle when ARouter
 * injects it, reading it under a key name decoded at run time.
 */
package com.vellafen.module.dazibao.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.text.cipher.core.codec.ByteStringDecoder

class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchResultFragment
        // The non-null assertion throws if the fragment has no arguments Bundle; a Bundle without
        // the key yields null.
        substitute.searchKey = substitute.arguments!!.getString(ByteStringDecoder.decode(byteArrayOf(), 127))
    }
}
