package com.vellafen.openlib.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.click.CountdownRunnable
import app.dialog.click.SplashAdFragment
import app.dialog.click.SplashAdLoadTask
import app.framework.base.core.common.page.BaseActivity
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Start-up host: waits for the start-up load task (network and config), then shows the start-up ad
 * over the content and goes on once the ad is closed or skipped.
 */
abstract class SimpleStartupActivity : BaseActivity() {

    /** The activity a start-up task works for; [name] marks the task in the log. */
    class StartupTask(val activity: FragmentActivity, val name: Char)

    fun runStartup(onFinished: Runnable) {
        lifecycleScope.launch {
            val pending = AtomicInteger(1)
            suspendCoroutine<Boolean> { continuation ->
                val countdown = CountdownRunnable(pending, continuation)
                SplashAdLoadTask(StartupTask(this@SimpleStartupActivity, 'S'), pending, countdown).loadAd()
            }
            val splash = SplashAdFragment()
            supportFragmentManager.setFragmentResultListener(SplashAdFragment::class.java.name, this@SimpleStartupActivity) { key, result ->
                // -1: the ad is shown; -2 closed, -3 skipped
                if (result.getInt(BtnInterfaceObserver.KEY_CODE) != -1) {
                    supportFragmentManager.clearFragmentResultListener(key)
                    if (splash.isAdded) supportFragmentManager.beginTransaction().remove(splash).commitAllowingStateLoss()
                    onFinished.run()
                }
            }
            supportFragmentManager.beginTransaction().add(android.R.id.content, splash).commitAllowingStateLoss()
        }
    }
}
