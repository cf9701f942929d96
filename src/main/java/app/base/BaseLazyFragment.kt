/*
 * Binding fragment base that leaves making the binding to subclasses.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.base.core.common.page.BaseBindingFragment

/**
 * Binding fragment whose subclasses make their binding in [onCreateBinding].
 */
abstract class BaseLazyFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * Subclasses inflate and return the page's binding; container may be null.
     */
    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /**
     * The framework's binding hook, routed to onCreateBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, container)
}
