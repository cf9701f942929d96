package app.di.module

import app.data.api.SdkApi
import app.di.module.impl.AppInfo
import common.text.StringDecoder
import support.util.lazy.LazyFactory

class ModuleHolder {
    companion object {
        val lazyProvider = LazyFactory.create {
            ModuleHolder()
        }

        fun getInstance(): ModuleHolder = lazyProvider.value

        init {
            // The decoded value is not used; the call only runs during class initialization
            StringDecoder.decodeBytes(byteArrayOf(), 247)
        }
    }

    lateinit var appInfo: SdkApi

    val appInfoProvider = LazyFactory.create {
        AppInfo()
    }

}
