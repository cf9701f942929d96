package app.game.push.service.locator

import com.alibaba.android.arouter.launcher.ARouter

/** The service provider at a route path, or null when the path is empty. */
object ServiceLocator {

    fun get(path: String): Any? = if (path.isEmpty()) null else ARouter.getInstance().build(path).navigation()
}
