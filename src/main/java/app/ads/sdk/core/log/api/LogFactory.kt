package app.ads.sdk.core.log.api

import app.base.support.logging.TagLogger

object LogFactory {

    @JvmStatic
    fun create(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(tag: String) : TagLogger(tag)
}
