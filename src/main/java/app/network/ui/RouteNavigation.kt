package app.network.ui

import android.content.Context
import app.lottie.codec.Base64Decoder
import app.router.launcher.Router
import com.alibaba.android.arouter.facade.Postcard
import common.codec.StringDecoder

/**
 * 带参数和回调的路由跳转
 * @param context 上下文
 * @param path 路由路径
 * @param param 参数
 * @param callback 回调，跳转前对 Postcard 进行配置
 */
fun navigateWithPostcard(
    context: Context,
    path: String,
    param: String,
    callback: (Postcard) -> Unit
) {
    Router.getInstance().build(path)
        .withString(Base64Decoder.decodeBase64(byteArrayOf(), 159), param).also { callback(it) }
        .navigation(context)
}

/**
 * 带参数的路由跳转
 * @param context 上下文
 * @param path 路由路径
 * @param param 参数
 */
fun navigateWithParam(
    context: Context,
    path: String,
    param: String
) {
    Router.getInstance().build(path).withString(
        StringDecoder.decodeBytes(byteArrayOf(), 135),
        param
    ).navigation(context)
}

/**
 * 带回调跳转到固定路由
 * @param context 上下文
 * @param param 参数
 * @param callback 回调
 */
fun navigateToPresetRoute(
    context: Context,
    param: String,
    callback: (Postcard) -> Unit
) = navigateWithPostcard(
    context,
    StringDecoder.decodeBytes(byteArrayOf(), 111),
    param,
    callback
)

/**
 * 跳转到固定路由
 * @param context 上下文
 * @param param 参数
 */
fun navigateToFixedRoute(
    context: Context,
    param: String
) = navigateWithParam(
    context,
    StringDecoder.decodeBytes(byteArrayOf(), 59),
    param
)

/**
 * 跳转到另一个固定路由
 * @param context 上下文
 * @param param 参数
 */
fun navigateToAlternateRoute(
    context: Context,
    param: String
) = navigateWithParam(
    context,
    StringDecoder.decodeBytes(byteArrayOf(), 213),
    param
)

/**
 * 跳转到路由，跳转前由回调配置 Postcard
 * @param context 上下文
 * @param path 路由路径
 * @param callback 回调
 */
fun navigateWithCallback(
    context: Context,
    path: String,
    callback: (Postcard) -> Unit
) {
    if (path.isEmpty()) return
    Router.getInstance().build(path).also { callback(it) }.navigation(context)
}
