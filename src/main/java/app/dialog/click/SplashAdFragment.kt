/*
 * Hosts the splash ad container and races a five-second timeout against the first rule result from
 * RuleBuilder. Both sides share the CountdownState flag: the timeout coroutine and
 * SplashFragmentObserver each try to set it with compareAndSet, so only the first one acts. On
 * timeout the button observer receives -3. showDialog removes the fragment and is called by the
 * observer when the rule result fails.
 */
package app.dialog.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ad.load.impl.RuleBuilder
import app.data.EventBroadcaster
import app.dialog.databinding.SplashAdBinding
import app.model2.Result2
import app.scaffold.base.task.ScopeHolder
import app.framework.base.core.common.page.BaseBindingFragment
import app.scaffold.util.log.AdLogger
import app.util.view.ViewUtils
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class SplashAdFragment : BaseBindingFragment<SplashAdBinding>() {

    val btnObserver by lazy { BtnInterfaceObserver(this) }

    /**
     * Stays null until onActivityCreated; the observer treats null as no timeout armed and handles
     * every result.
     */
    var countdownState: ScopeHolder.CountdownState? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashAdBinding {
        return SplashAdBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 147))

        val scopeHolder = ScopeHolder(scope)

        val onTimeout = object : Runnable {
            override fun run() {
                if (ViewUtils.isLoggable(1)) AdLogger.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 175).toString())
                btnObserver.notifyResult(-3)
            }
        }
        // 5 秒计时，期间未收到规则结果时回调超时
        val state = ScopeHolder.CountdownState()
        // Runs in the fragment's scope, so cancelling that scope before 5000 ms drops the timeout
        // entirely.
        scopeHolder.scope.launch(Dispatchers.Main) {
            delay(5000L)
            // Only the first setter of fired proceeds; if a rule result already set it, the
            // timeout does nothing.
            if (state.fired.compareAndSet(false, true)) {
                onTimeout.run()
            }
        }

        countdownState = state

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        RuleBuilder.instance().entries
            .observe(viewLifecycleOwner, SplashFragmentObserver<Result2<*>>(this))
    }

    fun showDialog() {
        var fragmentManager: FragmentManager? = null
        try {
            // Throws IllegalStateException when the fragment is not attached, leaving
            // fragmentManager null so nothing is removed.
            fragmentManager = parentFragmentManager
        } catch (e: Exception) {
        }
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(this)
            // Allows the removal to commit even after the host has saved its state, where commit
            // would throw.
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
    }
}
