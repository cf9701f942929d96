package app.game.module.phrase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.lib.base.core.ui.BaseFragment
import oOOoOoO0.oooooOOO.ooO0Ooo0

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment<T>() {
    private var pendingLoad: Boolean = true
    private var visibleState: Boolean = false
    private var attachedState: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = mBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        pendingLoad = true
        mBinding = ooO0Ooo0.o0OOo00(inflater, layoutId, container, false)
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

    abstract val layoutId: Int
    abstract fun initData()

    private fun loadDataIfReady() {
        if (pendingLoad && attachedState && visibleState && !isHidden) {
            pendingLoad = false
            initData()
        }
    }
}
