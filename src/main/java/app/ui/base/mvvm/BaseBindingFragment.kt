/*
 * Inflates a data-binding layout as the fragment's root view and ties the binding to the view
 * lifecycle. It also observes the view model's LiveData streams. onCreateView reads mBinding right
 * after super.onCreateView returns, so onCreateRootView must have run by then. onDestroyView
 * releases the binding.
 */
package app.ui.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.runtime.check.core.ValueMatcher
import app.ui.base.BaseFragment
import app.util.typed.Placeholder
import androidx.databinding.DataBindingUtil
import support.codec.StringDecoder
import java.util.Objects

/**
 * Base class for fragments whose views are built through Android Data Binding.
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    /**
     * Created by the subclass's getViewModel() on first access.
     */
    val mModel: VM by lazy { getViewModel() }
    lateinit var mBinding: T


    abstract fun getViewModel(): VM

    /**
     * Inflation here uses getLayoutId(), not this value.
     */
    override fun getLayoutRes(): Int = 0

    abstract fun getLayoutId(): Int


    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 9)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Skipping this check would throw UninitializedPropertyAccessException when no root view
        // was ever inflated.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.setLifecycleOwner(null)
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToParent is false, so container only supplies layout params, and the view is not
        // added to it here.
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding = viewDataBinding as T
        return mBinding.root
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        initObserver()
        return rootView
    }

    open fun initObserver() {
        // Finishes the host activity when the matcher accepts the emitted value. Does nothing when
        // the fragment is detached.
        mModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (ValueMatcher.matches(byteArrayOf(), 93, it)) {
                activity?.finish()
            }
        }
        // Each emission must be a non-null Placeholder. Otherwise the cast throws before
        // hideLoading() runs.
        mModel.messageLiveData.observe(viewLifecycleOwner) {
            Objects.requireNonNull(it as Placeholder)
            hideLoading()
        }

    }


}
