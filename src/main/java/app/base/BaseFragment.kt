/*
 * Gives fragments shared setup. onCreate subscribes a StateObserver to the view state of the
 * holder from getStateHolder, and the first onResume calls initData once. The initialized flag
 * lives in each instance, so a recreated fragment runs initData again.
 */
package app.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.framework.base.core.common.page.WebFragment

/**
 * Fragment 基类。
 *
 * 在 onCreate 中注册状态观察，并在首次 onResume 时调用 initData()。
 */
abstract class BaseFragment : WebFragment() {

    private var initialized = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getStateHolder().viewState.observe(this, StateObserver<Any>(this))
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before initData runs, so later resumes skip it even if initData throws.
        if (!initialized) {
            initialized = true
            initData()
        }
    }

    open fun initData() {
        // Override in subclasses to load initial data
    }

    abstract fun getStateHolder(): BaseAdapter

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
