/*
 * The base runs its subclass hooks in lifecycle order, and its state is just two things. The
 * firstVisibleDone flag makes onFirstVisible fire at most once per view. A subject emits on
 * destroy to end streams wrapped by bindUntilDestroy.
 */
package app.framework.base.core.common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

/**
 * Base fragment: builds its root view through [onCreateRootView], calls [initLayout] once the view
 * exists and [onFirstVisible] the first time the view is resumed and shown.
 */
abstract class WebFragment : Fragment() {

    private val destroyEvents = PublishSubject.create<Any>()
    /**
     * Reset in onViewCreated, so a recreated view gets its own first-visible call; the flag counts
     * per view, not per fragment.
     */
    private var firstVisibleDone = false

    /**
     * Calling it again is harmless: after it fires, the flag makes later calls do nothing until a
     * new view is created.
     */
    val onFirstVisibleRunner: Runnable = Runnable {
        if (!firstVisibleDone && view != null && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    val scope: CoroutineScope
        get() = lifecycleScope

    /**
     * Throws if read while no view exists, since viewLifecycleOwner is unavailable then.
     */
    val viewScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    open fun getLayoutRes(): Int = 0

    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val layoutRes = getLayoutRes()
        // Zero means no layout and so a null view, so a subclass with neither a layout id nor an
        // override has no UI.
        return if (layoutRes != 0) inflater.inflate(layoutRes, container, false) else null
    }

    open fun onFirstCreated(savedInstanceState: Bundle?) {
    }

    open fun initLayout() {
    }

    open fun onFirstVisible() {
    }

    fun <T : Any> bindUntilDestroy(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.takeUntil(destroyEvents) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFirstCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return onCreateRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstVisibleDone = false
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }

    override fun onDestroy() {
        // Emitted before super.onDestroy, so wrapped streams stop while the fragment is still in
        // its destroy step.
        destroyEvents.onNext(Unit)
        super.onDestroy()
    }
}
