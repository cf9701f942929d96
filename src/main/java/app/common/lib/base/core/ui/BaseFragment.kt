/*
 * Fragment whose view is the root of a data binding each subclass builds in createBinding.
 * onCreateView stores that binding in mBinding and then returns its root. onDestroyView unbinds
 * the binding.
 */
package app.common.lib.base.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment whose root view is the root of the data binding made by [createBinding].
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Being lateinit, reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    fun getBinding(): T = mBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = createBinding(inflater, container)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because mBinding is lateinit, this check keeps onDestroyView from throwing when no
        // binding was ever created.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
    }
}
