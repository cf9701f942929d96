package app.cache.util

import android.content.Context
import app.autosize.AutoSizeInitializer

/**
 * 应用程序上下文持有者
 */
object AppContextHolder {
    /**
     * 获取应用程序上下文
     * @return 应用程序Context实例
     * @throws UninitializedPropertyAccessException 当Context未初始化时抛出
     */
    fun getContext(): Context = AutoSizeInitializer.appContext
}
