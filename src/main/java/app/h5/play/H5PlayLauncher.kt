/*
 * Registered as the "/h5/play" route, this launcher's canPlay opens the web ad page instead of
 * only checking, so its answer reports whether the launch succeeded.
 */
package app.h5.play

import ads.web.WebDrawActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play

/**
 * H5 玩法入口：打开网页页面，启动成功时返回 true。
 */
@Route(path = "/h5/play")
class H5PlayLauncher : H5Play {
    override fun init(context: Context?) {}

    override fun canPlay(context: Context): Boolean {
        val page = Intent(context, WebDrawActivity::class.java)
        // A context that is not an Activity has no task to join, so without the new-task flag
        // startActivity throws.
        if (context !is Activity) page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(page)
            true
        } catch (ignored: Exception) {
            false
        }
    }
}
