/*
 * Startup step that runs the network check and SDK setup for the splash activity. loadAd installs
 * a callback on the shared NetworkChecker that decrements pendingCount and runs onFinished, so
 * completion is signalled later through the checker, not by loadAd returning. When checkAndRecord
 * returns false, it observes rule entries and session timestamps with the activity as lifecycle
 * owner, launches SDK init in the activity's lifecycleScope and keeps that job in
 * checker.disposable.
 */
package app.dialog.click

import androidx.lifecycle.lifecycleScope
import app.ad.load.impl.RuleBuilder
import app.data.AppProxy
import app.config.online.SessionManager
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.network.ui.ConnectivityObserver
import app.network.ui.InitSdkSuspendLambda
import app.network.ui.LongValueObserver
import app.network.ui.NetworkChecker
import app.network.ui.PermissionRequester
import app.scaffold.base.task.LoadTask
import app.scaffold.data.store.kv.ConfigStore
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class SplashAdLoadTask(
    val activityHolder: SimpleStartupActivity.StartupTask,
    val pendingCount: AtomicInteger,
    val onFinished: Runnable
) : LoadTask() {

    override fun loadAd() {
        PermissionRequester.createRationaleFragment().info(
            Base64Decoder.decode(byteArrayOf(), 246) + activityHolder.name.code + ooOoooO_2.o0oOo0O0(byteArrayOf(), 177)
        )
        EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 44))

        val checker = NetworkChecker.instance.value
        val context = activityHolder.activity

        // The checker is shared, so a later loadAd replaces this callback; each call to it lowers
        // pendingCount by one, whatever result is passed.
        checker.resultCallback = object : ActionConsumer<Boolean> {
            override fun accept(result: Boolean?) {
                pendingCount.decrementAndGet()
                onFinished.run()
            }
        }

        ConfigStore.getBoolean(ooOoooO_2.o0oOo0O0(byteArrayOf(), 162), false)

        // When this returns true none of the observers or the init job below are started.
        if (!checker.checkAndRecord(ooOoooO_2.o0oOo0O0(byteArrayOf(), 100), false)) {
            val liveData = RuleBuilder.instance().entries
            liveData.observe(context, ConnectivityObserver(checker))

            SessionManager.lastUpdated
                .observe(context, LongValueObserver(checker))

            // The job is cancelled with the activity's lifecycle, and storing it on the checker
            // lets other code reach it.
            checker.disposable = context.lifecycleScope.launch {
                InitSdkSuspendLambda(checker).run()
            }

            Base64Decoder.decode(byteArrayOf(), 160)

            AppProxy.runPendingAction()
        }
    }
}
