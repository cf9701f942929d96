/*
 * Inflates the subclass layout as a data binding tied to the view lifecycle and pairs it with a
 * lazily created view model. The binding is unbound when the view is destroyed.
 */
package app.mvvm.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.mvvm.base.ApiViewModel
import app.mvvm.base.BaseFragment

abstract class BaseMvvmFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {
    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM
    lateinit var binding: T
    /**
     * Created on first access and kept by the fragment instance, so it survives view recreation.
     */
    val viewModel by lazy {
        createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses the view lifecycle so LiveData in the layout stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            binding.run {
                unbind()
                lifecycleOwner = null
            }
        }
    }
}
