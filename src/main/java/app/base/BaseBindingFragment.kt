/*
 * Ties a DataBinding object to the fragment's view lifetime. onCreateRootView stores the binding
 * from createBinding and returns its root. onResume flushes pending bindings, and onDestroyView
 * unbinds it and clears its lifecycle owner. binding is lateinit, so reading it before
 * onCreateRootView runs throws.
 */
package app.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * 使用 DataBinding 的 Fragment 基类。
 *
 * 子类通过 createBinding() 创建绑定对象，其根视图即 Fragment 的根视图。
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    lateinit var binding: T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Queues a BindingFrameCallback built with this fragment for the next frame instead of
        // running it now.
        Choreographer.getInstance().postFrameCallback(BindingFrameCallback(this))
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun getLayoutRes(): Int {
        return 0
    }
}
