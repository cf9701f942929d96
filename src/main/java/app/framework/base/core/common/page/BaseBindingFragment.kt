/*
 * Ties the binding to the view's life. It is created in onCreateRootView, given the view lifecycle
 * owner in onViewCreated, flushed on each resume, and unbound and cleared in onDestroyView.
 */
package app.framework.base.core.common.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Fragment whose root view is the root of the data binding made by [createBinding].
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : WebFragment() {

    var _binding: T? = null

    /**
     * Throws IllegalStateException before onCreateRootView and after onDestroyView, while the
     * backing field is null.
     */
    val binding: T
        get() = checkNotNull(_binding)

    fun binding(): T = binding

    @Suppress("UNCHECKED_CAST")
    fun <V : ViewDataBinding> requireBinding(): V = binding as V

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val created = createBinding(inflater, container)
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Set before super so that initLayout, which the parent calls from onViewCreated, sees a
        // binding that already has its owner.
        _binding?.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        _binding?.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.let {
            it.unbind()
            it.lifecycleOwner = null
        }
        _binding = null
    }
}
