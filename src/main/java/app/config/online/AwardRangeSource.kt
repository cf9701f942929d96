package app.config.online

import ads.config.model.AdConfig

/** The online session: the ad switches and the headers the server sends with it. */
class AwardRangeSource {

    val adConfig: AdConfig? = null

    private val headers: Map<String, String>? = null

    fun headers(): Map<String, String>? = headers

    fun isEmpty(): Boolean = adConfig == null && headers.isNullOrEmpty()
}
