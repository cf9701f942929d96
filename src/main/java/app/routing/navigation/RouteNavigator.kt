/*
 * Routes to pages: each method first puts its NavigationParams into RouteParamStore under a
 * decoded key, then builds a route from a decoded path and navigates. navigateForResult returns
 * the navigated WebFragment.
 */
package app.routing.navigation

import android.content.Context
import app.base.module.common.ui.store.RouteParamStore
import app.framework.base.core.common.page.WebFragment
import app.lottie.codec.Base64Decoder.decodeBase64
import app.router.core.launcher.api.Router
import com.dn.vi.app.base.app.kt.ARouterContext
import strings.codec.StringDecoder.decodeBytes

/**
 * 路由导航工具类，提供静态方法和构建方法
 */
object RouteNavigator {
    init {
        // 类加载时先执行解码
        decodeBytes(byteArrayOf(),222)
        decodeBase64(byteArrayOf(),65)
    }
    /**
     * 导航参数封装类（等同于 Java 内部静态类）
     */
    data class NavigationParams(
        var name: String,
        var path: String = "",
        var group: String = "",
        var query: String = "",
        var flag: Boolean = false
    )

    @JvmStatic
    fun navigate(mContext:Context?, params: NavigationParams) {
        /**
         * The !! throws NullPointerException if RouteParamStore.instance is unset.
         */
        RouteParamStore.instance!!.put(decodeBytes(byteArrayOf(),232), params)
        /**
         * With a context, navigation runs on ARouterContext's baseContext; without one, the global
         * Router navigates with no context.
         */
        if (mContext != null) {
            with(ARouterContext(mContext)){
                router.build(decodeBase64(byteArrayOf(),30))
                    .navigation(baseContext)
            }
        } else {
            Router.getInstance().build(decodeBytes(byteArrayOf(),185)).navigation();
        }
    }

    @JvmStatic
    fun navigateForResult(params: NavigationParams): WebFragment {
        RouteParamStore.instance!!.put(decodeBytes(byteArrayOf(),15), params)
        // If navigation() returns anything but a WebFragment, including null, the cast throws.
        return Router.getInstance().build(decodeBase64(byteArrayOf(),46)).navigation() as WebFragment
    }
}
