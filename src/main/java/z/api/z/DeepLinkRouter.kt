/*
 * Routes an incoming deep-link intent by its URI path, then closes itself. When the path splits
 * into at least three segments, the second segment is matched against DeepLinkAd positions, and a
 * route is opened carrying that position and the third segment. Any other path goes to
 * PathRegistry, whose callback may set an AdConfig flag and navigate to the route it returns. A
 * missing or empty path only logs a warning and finishes.
 */
package z.api.z

import codec.text.StringDecoder
import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd
import app.framework.base.core.common.page.HostActivity
import core.app.base.common.kit.config.AdConfig
import core.app.base.common.util.support.ConfigValueFactory
import com.news.app.kits.route.PathRegistry
import core.router.impl.base.launcher.Router
import app.lottie.codec.Base64Decoder

// 路由Activity
class DeepLinkRouter : HostActivity() {
    override fun showFragment() {
        val deepLinkObj = intent.data
        // Null intent data, a null path and an empty path all fall through to the warning branch
        // at the end.
        deepLinkObj?.path?.takeIf { it.isNotEmpty() }?.also {
            ConfigValueFactory.tag(StringDecoder.decode(byteArrayOf(), 102)).info(StringDecoder.decode(byteArrayOf(), 133) + it)
            val urlSegments = it.split(*arrayOf<String>())
            // 这里是匹配到广告渠道的Deeplink
            urlSegments.takeIf { segments ->
                segments.size >= 3
            }?.also { segments ->
                ConfigValueFactory.tag(StringDecoder.decode(byteArrayOf(), 102)).info(
                    Base64Decoder.decode(byteArrayOf(), 81) + segments[1] + StringDecoder.decode(byteArrayOf(), 65) + segments[2]
                )
                // The first enum entry whose position equals segment 1 wins. The return keeps the
                // unmatched-log branch below from also running.
                for (deeplink in DeepLinkAd.values()) {
                    if (deeplink.position == segments[1]) {
                        Router
                            .getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), 63))
                            .withString(StringDecoder.decode(byteArrayOf(), 119), deeplink.position)
                            .withString(StringDecoder.decode(byteArrayOf(), 28), segments[2])
                            .navigation()
                        finish()
                        return
                    }
                }
                // No position matched, so the activity logs the path and closes without
                // navigating.
                ConfigValueFactory.tag(StringDecoder.decode(byteArrayOf(), 102)).info(StringDecoder.decode(byteArrayOf(), 34) + it)
                finish()
            } ?: run {
                // 简单业务的Deeplink路由分发
                PathRegistry.instance.navigateRoute(it) { finishFlag ->
                    if (finishFlag.isNotEmpty()) {
                        // This runs only for a non-empty route from the callback; with an empty
                        // one the activity stays open. AdConfig is created lazily so the put below
                        // has an instance.
                        if (AdConfig.instance == null) {
                            AdConfig.instance = AdConfig()
                        }
                        val adConfig = AdConfig.instance
                        adConfig!!.put(Base64Decoder.decode(byteArrayOf(), 99), true)
                        val context = ARouterContext(this)
                        // The postcard is built through an ARouterContext wrapping this activity,
                        // and navigation uses that context's base context.
                        val postcard = context.router.build(finishFlag)
                        finish()
                        postcard.navigation(context.baseContext)
                    }
                }
            }
        } ?: run {
            ConfigValueFactory.tag(StringDecoder.decode(byteArrayOf(), 102)).warn(Base64Decoder.decode(byteArrayOf(), 163))
            finish()
        }
    }

    companion object
}
