/*
 * Web fragment that owns one lazily created loading dialog and defers subclass setup until it is
 * first visible. showLoading always updates the text but shows the dialog only when it is hidden,
 * and hideLoading dismisses it only when it is showing. onFirstVisible runs initData before
 * initView.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import app.framework.base.core.common.page.WebFragment
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseFragment : WebFragment() {

    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun initLayout() {

    }

    /**
     * Also installs LoadingKeyListener, so back-key events with a zero repeat count are consumed
     * before the dialog handles them.
     */
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        mLoadingDialog.setOnKeyListener(LoadingKeyListener)
        mLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun showLoading(message: String = "") { //显示等待进度窗
        mLoadingDialog.setLoadingText(message)
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    fun hideLoading() {//隐藏等待进度窗
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    object LoadingKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                event!!.repeatCount == 0
            } else false
        }
    }

    override fun onFirstVisible() {
        initData()
        initView()
    }

    abstract fun initData()
    abstract fun initView()

    /**
     * Every hide or show change runs the parent's onFirstVisibleRunner again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
