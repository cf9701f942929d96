/*
 * Defers a single call to the subclass's initData until three things are true: the view has been
 * inflated, the fragment is resumed, and it is not hidden. The layout comes from getLayoutId and
 * is inflated with DataBindingUtil. Three flags record readiness, and onCreateView, onResume and
 * onHiddenChanged each re-check them through loadDataIfReady. Because onCreateView resets
 * pendingLoad, each new view loads its data once.
 */
package app.game.module.phrase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.lib.base.core.ui.BaseFragment
import androidx.databinding.DataBindingUtil

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment<T>() {
    private var pendingLoad: Boolean = true
    private var visibleState: Boolean = false
    private var attachedState: Boolean = false

    /**
     * Returns the binding that onCreateView has already inflated rather than inflating one here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = mBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        pendingLoad = true
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        attachedState = true
        loadDataIfReady()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        attachedState = false
    }

    override fun onResume() {
        super.onResume()
        visibleState = true
        loadDataIfReady()
    }

    override fun onPause() {
        super.onPause()
        visibleState = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadDataIfReady()
    }

    abstract fun getLayoutId(): Int
    abstract fun initData()

    private fun loadDataIfReady() {
        if (pendingLoad && attachedState && visibleState && !isHidden) {
            pendingLoad = false
            initData()
        }
    }
}
