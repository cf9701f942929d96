/*
 * Defers subclass setup from view creation to the next resume, then calls initData, initView and
 * initObserver in that order once for each created view. It also dismisses a showing loading
 * dialog when the view is destroyed.
 */
package app.mvvm.base

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Set by onViewCreated and cleared on the first resume, so later resumes skip setup.
     */
    private var needsInit = false
    protected val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsInit) {
            needsInit = false
            initData()
            initView()
            initObserver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsInit = true
    }

    abstract fun initData()

    abstract fun initView()

    abstract fun initObserver()
}
