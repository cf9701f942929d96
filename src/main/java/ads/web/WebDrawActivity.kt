/*
 * Opens a WbWebDraw surface from this activity and answers its callbacks through a nested listener
 * that loads ads, positions or clears the page's WebView, broadcasts events and closes the
 * activity. An ad request looks up the slot's type in the RuleBuilder catalog, loads through
 * AdManager and reports the outcome back to the same WbWebDraw instance with returnAdResult. The
 * listener keeps two fields: placementId, set by o0OOo00, and container, which ooO0Ooo0 takes and
 * empties. Layout, clearing and view removal are posted through TaskRunner rather than run inside
 * the callback.
 */
package ads.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.load.impl.AdManager
import app.ad.load.impl.RuleBuilder
import ad.slot.model.support.AdIdentity as RuleEntry
import app.base.core.common.log.factory.ConfigValueFactory
import app.framework.base.core.common.page.HostActivity
import app.codec.builder.decode.StringBuilderDecoder
import app.codec.text.decode.impl.ByteStringDecoder
import app.data.EventBroadcaster
import app.h5.play.ViewIds
import app.h5.play.view.WebViewClearTask
import app.h5.play.view.WebViewLayoutTask
import app.stats.sdk.core.view.tracking.Analytics
import com.libVigame.draw.WbWebDraw
import common.text.StringDecoder
import app.framework.base.core.common.page.BaseActivity
import platform.core.util.thread.main.TaskRunner

class WebDrawActivity : HostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WbWebDraw is built with this activity and handed to both openWebDraw and the
        // listener, so ad results are returned to the same instance that was opened.
        val webDraw = WbWebDraw(this)
        webDraw.openWebDraw(this, false, WebDrawListener(this, webDraw))
    }

    class WebDrawListener(
        val activity: BaseActivity,
        val webDraw: WbWebDraw
    ) : WbWebDraw.ooOOO0O0 {

        /**
         * ooO0Ooo0 hands the current value to a RemoveViewsRunnable and sets the field to null, so
         * a second call posts a runnable with a null container, which does nothing.
         */
        var container: ViewGroup? = null
        /**
         * Holds the id from the last o0OOo00 call, or the decoded default when that id was null or
         * empty.
         */
        var placementId = ""

        val logger: ConfigValueFactory.AdLogger
            get() = ConfigValueFactory.of(StringDecoder.decode(byteArrayOf(), 99))

        class RemoveViewsRunnable(val container: ViewGroup?) : Runnable {
            // Analytics.detach runs before the children are removed, while they are still attached
            // to the container.
            override fun run() {
                if (container != null) {
                    Analytics.detach(container)
                    container.removeAllViews()
                }
            }
        }

        /**
         * The ad type stays empty when the catalog is null, the id has no entry or the entry's
         * type is null; a null adName is looked up and loaded as "".
         */
        override fun o000O(adName: String?) {
            logger.log(StringDecoder.decode(byteArrayOf(), 70) + adName)
            var adType = ""
            val realPlacementId = adName ?: ""
            val catalog = RuleBuilder.instance().entryList()
            if (catalog != null) {
                val entry = catalog.findEntry(realPlacementId, 0)
                if (entry != null) {
                    adType = entry.type ?: ""
                }
            }
            AdManager.getInstance().loadInActivity(realPlacementId, activity, activity) { adResult ->
                val adLogger = logger
                val builder = StringBuilder()
                // XOR-chained decoding of an embedded string
                val bytes = byteArrayOf()
                // The loop runs downward so each byte is combined with its predecessor before that
                // predecessor is itself changed; byte 0 is handled last with its own key.
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (177 xor bytes[0].toInt()).toByte()
                adLogger.log(
                    builder.append(String(bytes, Charsets.UTF_8))
                        .append(StringDecoder.decode(byteArrayOf(), 198))
                        .append(adResult).toString()
                )
                // Only two status ordinals are reported: 6 sends code 0 and 7 sends code 1 with
                // the same type and id; any other status is logged but not sent back.
                when (adResult.status.ordinal) {
                    6 -> {
                        webDraw.returnAdResult(adType, 0, realPlacementId)
                    }
                    7 -> {
                        webDraw.returnAdResult(adType, 1, realPlacementId)
                    }
                    else -> {
                    }
                }
            }
        }

        override fun ooO0Ooo0(url: String?) {
            logger.log(StringDecoder.decode(byteArrayOf(), 62) + url + "]")
            val local = container
            container = null
            val runnable = RemoveViewsRunnable(local)
            TaskRunner.getInstance().post(runnable)
        }

        override fun o0OOo00(
            placementId: String?,
            left: Int,
            top: Int,
            width: Int,
            height: Int
        ) {
            val adLogger = logger
            val builder = StringBuilder()
            StringBuilderDecoder.appendDecodedString(byteArrayOf(), 139, builder, placementId)
            StringBuilderDecoder.appendDecodedInt(byteArrayOf(), 32, builder, left)
            StringBuilderDecoder.appendDecodedInt(byteArrayOf(), 70, builder, top)
            StringBuilderDecoder.appendDecodedInt(byteArrayOf(), 220, builder, width)
            adLogger.log(
                builder.append(ByteStringDecoder.decode(byteArrayOf(), 140)).append(height).append(')').toString()
            )

            // takeIf keeps the argument only when it is non-empty, so both null and "" fall
            // through to the run block's decoded default.
            this.placementId = placementId.takeIf { !it.isNullOrEmpty() } ?: run {
                // XOR-chained decoding of the default placement id
                val bytes = byteArrayOf()
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (62 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            }

            if (activity != null) {
                val container: ViewGroup = activity.findViewById<FrameLayout>(ViewIds.webViewContainer)
                var webView: View? = null
                // With no children endIndex is -1, the range 0..-1 is empty, webView stays null
                // and no task is posted.
                val endIndex = container.childCount - 1
                for (index in 0..endIndex) {
                    val view = container.getChildAt(index)
                    if (view is WebView) {
                        webView = view
                        break
                    }
                }
                if (webView != null) {
                    val authorView = webView as WebView?
                    if (top == 0 && left == 0) {
                        logger.logEvent(StringDecoder.decode(byteArrayOf(), 95))
                        // The non-null check on webView above is what makes the !! hold.
                        TaskRunner.getInstance().post(WebViewClearTask(authorView!!))
                    } else {
                        val parent = authorView!!.context
                        TaskRunner.getInstance().post(WebViewLayoutTask(this, parent, authorView, top, left))
                    }
                }
            }
        }

        override fun ooOOO0O0(event: String?, params: Map<String, String>?) {
            val adLogger = logger
            val builder = StringBuilder()
            StringBuilderDecoder.appendDecodedString(byteArrayOf(), 15, builder, event)
            adLogger.log(
                builder.append(StringDecoder.decode(byteArrayOf(), 136))
                    .append(params?.size).append(')').toString()
            )
            // The call is logged before this check, so an empty event still appears in the log; a
            // null params map is broadcast as an empty map.
            if (event.isNullOrEmpty()) {
                return
            }
            EventBroadcaster.broadcast(event, params ?: emptyMap())
        }

        /**
         * Returns true only when the catalog exists and has an entry for the id; a null id is
         * looked up as "".
         */
        override fun ooOoooO(placementId: String?): Boolean {
            logger.log(StringDecoder.decode(byteArrayOf(), 28) + placementId + "]")
            val catalog = RuleBuilder.instance().entryList()
            var entry: RuleEntry? = null
            if (catalog != null) {
                entry = catalog.findEntry(placementId ?: "", 0)
            }
            return entry != null
        }

        override fun o000ooOO() {
            logger.log(StringDecoder.decode(byteArrayOf(), 114))
            // Finishing the activity is the only action taken for this callback after logging.
            activity?.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

}
