package app.router.core.api.launch

import com.alibaba.android.arouter.launcher.ARouter

/** The app's route table. */
object Router {
    fun instance(): ARouter = ARouter.getInstance()
}
