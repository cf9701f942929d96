/*
 * Builds route strings from decoded fragments, a numeric config value, the app name and the
 * channel, then hands them to RouteNavigator with no context. Both report methods share the same
 * shape and differ only in the decoder arguments. Each one calls loadConfigValue first, which
 * reads an asset-backed setting.
 */
package app.process.util

import app.codec.StringDecoder
import app.common.resource.AppComponentHolder
import app.data.AppProxy
import app.AppStrings
import app.lottie.codec.Base64Decoder
import app.routing.navigation.RouteNavigator

object StatusReporter {

    fun sendReport() {
        // Kotlin string concatenation turns the Int from loadConfigValue into its decimal text
        // inside the route name.
        val url = StringDecoder.decodeBytes(byteArrayOf(), 178) +
                loadConfigValue() +
                Base64Decoder.decodeBase64(byteArrayOf(), 105) +
                AppComponentHolder.Companion.getString(AppStrings.app_name) +
                StringDecoder.decodeBytes(byteArrayOf(), 108) +
                AppProxy.getChannel()
        // The context argument is null, so navigation relies on RouteNavigator working without
        // one.
        RouteNavigator.navigate(
            mContext = null,
            params = RouteNavigator.NavigationParams(
                name = url,
                query = Base64Decoder.decodeBase64(byteArrayOf(), 12),
                group = Base64Decoder.decodeBase64(byteArrayOf(), 22)
            )
        )
    }

    /**
     * Mirrors sendReport piece by piece. Only the decoder indices and the decoder used for the
     * group differ.
     */
    fun sendAlternateReport() {
        val url = StringDecoder.decodeBytes(byteArrayOf(), 137) +
                loadConfigValue() +
                Base64Decoder.decodeBase64(byteArrayOf(), 194) +
                AppComponentHolder.Companion.getString(AppStrings.app_name) +
                StringDecoder.decodeBytes(byteArrayOf(), 202) +
                AppProxy.getChannel()
        RouteNavigator.navigate(
            mContext = null,
            params = RouteNavigator.NavigationParams(
                name = url,
                query = Base64Decoder.decodeBase64(byteArrayOf(), 182),
                group = StringDecoder.decodeBytes(byteArrayOf(), 55)
            )
        )
    }

    // 配置值无法解析为整数时返回 1
    fun loadConfigValue(): Int {
        // The value is looked up by key through the lazily created AssetFileProvider instance.
        val value = AssetFileProvider.lazyHolder.value
            .getValue(Base64Decoder.decodeBase64(byteArrayOf(), 100))
        // toIntOrNull accepts only whole numbers. For example, "12" gives 12, while "12.5" falls
        // back to 1.
        return value.toIntOrNull() ?: 1
    }
}
