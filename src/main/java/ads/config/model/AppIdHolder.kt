/*
 * Reads appId from the wrapped AdConfig2 on every access, never caching it.
 */
package ads.config.model

class AppIdHolder(@JvmField val config: AdConfig2) {
    val appId: String get() = config.appId.orEmpty()
}
