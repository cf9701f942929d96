/*
 * Turns off ActivityTracker tracking, then in the fragment's coroutine scope joins the app id,
 * brand and session id from AppProxy into one key=value string. It base64url-encodes that string
 * with okio and passes the result to RouteNavigator as the route name. When Analytics flag 1 is
 * on, both the plain and the encoded string are logged first. The keys, separator, path and group
 * all come from TextDecoder and Base64Decoder calls.
 */
package app.about.feed

import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

import app.analytics.Analytics
import app.base.util.log.AdLogger
import app.data.AppProxy
import app.delegate.ActivityTracker
import app.lottie.codec.Base64Decoder
import app.lottie.codec.StringBuilderHelper
import app.routing.navigation.RouteNavigator
import lib.text.TextDecoder

/**
 * 在协程中拼接参数、编码后跳转
 */
class OpenFeedRunnable(private val fragment: AboutFragment) : Runnable {
    override fun run() {
        // This is cleared synchronously inside run(), before the coroutine is scheduled.
        ActivityTracker.instance.tracking = false
        fragment.scope.launch {
            val parameters = listOf(
                TextDecoder.decodeBytes(byteArrayOf(), 42) to AppProxy.getAppId(),
                Base64Decoder.decodeBase64(byteArrayOf(), 12) to AppProxy.getBrand(),
                Base64Decoder.decodeBase64(byteArrayOf(), 61) to AppProxy.getSessionId()
            )
            // Each pair becomes "key=value", and pairs are joined with the decoded separator; the
            // AppProxy values go in unescaped.
            val queryString = parameters.joinToString(
                separator = Base64Decoder.decodeBase64(
                    byteArrayOf(), 72
                )
            ) { (key, value) -> "$key=$value" }
            if (Analytics.isEnabled(1)) {
                AdLogger.log(
                    StringBuilderHelper.decodeInto(
                        byteArrayOf(), 31, StringBuilder(), queryString
                    )?.toString()
                )
            }

            // The string's default-charset bytes are encoded with the URL-safe alphabet, which
            // uses '-' and '_' in place of '+' and '/'.
            val base64Url = queryString.toByteArray().toByteString().base64Url()
            if (Analytics.isEnabled(1)) {
                AdLogger.log(
                    StringBuilderHelper.decodeInto(
                        byteArrayOf(), 111, StringBuilder(), base64Url
                    )?.toString()
                )
            }

            // The route name is built by decodeAppend from the encoded query, so RouteNavigator
            // never sees the raw values.
            val target = StringBuilderHelper.decodeAppend(
                byteArrayOf(), 85,
                StringBuilder(), base64Url
            )
            RouteNavigator.navigate(
                fragment.context, RouteNavigator.NavigationParams(
                    name = target,
                    path = TextDecoder.decodeBytes(
                        byteArrayOf(), 10
                    ),
                    group = Base64Decoder.decodeBase64(
                        byteArrayOf(),
                        173
                    )
                )
            )
        }
    }
}
