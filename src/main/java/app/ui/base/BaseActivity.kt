/*
 * Host activity that routes framework setup to subclass hooks: onInitData calls initData, and
 * initView sets the content view before calling initViews.
 */
package app.ui.base

import android.os.Bundle
import app.framework.base.core.common.page.HostActivity
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseActivity : HostActivity() {
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this@BaseActivity)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initContentView()
        initViews()
    }

    /**
     * Open so BaseMvvmActivity can replace it with data-binding inflation.
     */
    open fun initContentView() {
        setContentView(getLayoutId())
    }


    abstract fun initViews()
    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun getLayoutId(): Int
}
