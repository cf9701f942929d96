package app.config.online

import ads.config.model.AdConfig
import ads.config.model.AdConfig2
import ads.config.model.ProxyConfig
import ads.config.model.Settings2
import ads.config.model.TaskList

/** The online session: the ad switches and the headers the server sends with it. */
class AwardRangeSource {

    val adConfig: AdConfig? = null

    /** The news SDK's settings: its type and app id, news ads and font. */
    val sdkConfig: AdConfig2? = null

    val settings: Settings2? = null

    val proxyConfig: ProxyConfig? = null

    val taskList: TaskList? = null

    private val headers: Map<String, String>? = null

    fun settings(): Settings2? = settings

    fun switches(): AdConfig? = adConfig

    fun headers(): Map<String, String>? = headers

    fun isEmpty(): Boolean = adConfig == null && headers.isNullOrEmpty()

    fun isValid(): Boolean = !isEmpty()
}
