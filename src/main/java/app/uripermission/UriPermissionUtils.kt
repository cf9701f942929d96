package app.uripermission

import android.content.Context
import android.content.UriPermission
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import support.strings.StringDecoder
import com.codec.text.decode.impl.StringCodec

/**
 * 判断是否有持久化权限
 *
 * @param context 上下文
 * @return 是否有持久化权限
 */
fun hasPersistedPermission(context: Context): Boolean {
    // Android 11 (API 30) 以下版本不需要处理 URI 权限
    if (!isScopedStorageAvailable()) {
        return true
    }

    try {
        val contentResolver = context.contentResolver
        val persistedPermissions = contentResolver.persistedUriPermissions

        // 检查是否有指定目录的持久化读权限
        return persistedPermissions.any { permission: UriPermission ->
            permission.isReadPermission &&
                permission.uri.toString() == StringCodec.decode(byteArrayOf(), 57)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * 判断当前系统是否为 Android 11 (API 30) 及以上
 *
 * @return 是否可以使用分区存储
 */
fun isScopedStorageAvailable(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/**
 * 检查并请求 SAF 权限
 *
 * @param context 上下文
 * @param filePath 文件路径
 * @param onResult 权限结果回调 true:有缓存权限或是android11以下系统 false:未授权
 */
fun requestPermission(context: Context, filePath: String, onResult: (Boolean) -> Unit) {
    if (!hasPersistedPermission(context)) {
        // 如果没有持久化权限，跳转到路由页面并传入文件路径
        if (StringDecoder.decodeBytes(byteArrayOf(), 28).isNotEmpty())
        ARouter.getInstance()
            .build(StringDecoder.decodeBytes(byteArrayOf(), 28))
            .withString(StringCodec.decode(byteArrayOf(), 112), filePath)
            .navigation()

        onResult(false)
    } else {
        // 已经有持久化权限，直接执行操作
        onResult(true)
    }
}
