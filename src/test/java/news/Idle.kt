package news

import android.os.Looper
import app.config.online.AppApi
import app.config.online.ConfigResultHandler
import app.config.online.RefConsumer
import app.config.online.SessionManager
import app.data.AppProxy
import app.di.module.ModuleHolder
import app.lanvebex.runMatchManagerInit
import app.sdk.SdkProvider
import app.ui.screen.host.PageFragmentHost
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for at most ten seconds. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

private var sessionStarted = false

/**
 * The program's session start (as after the consent), then the config server's answer: a session with the news SDK
 * settings [sdkConfig]. The session observer hands the news pages their target from it.
 */
fun startSession(sdkConfig: String = """{"sdkType":"feed"}""") {
    // the SDK module the app's start callback gives, whose ids go into the target
    ModuleHolder.getInstance().appInfo = SdkProvider()
    // no news provider (an App started earlier in this process sets one) until the test sets its own
    PageFragmentHost.instance.delegate = null
    if (!sessionStarted && !AppProxy.isStarted) runBlocking { runMatchManagerInit() }
    sessionStarted = true
    val session = """{"headers":{"uid":"7"},"sdkConfig":$sdkConfig}"""
    val answer = Gson().toJson(mapOf("status" to "on", "serializedSession" to session))
    val job = Ref.ObjectRef<Job?>()
    ConfigResultHandler(job).invoke(RefConsumer(job).apply(Gson().fromJson(answer, AppApi.ConfigResponse::class.java)))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Back to the empty session, as at a first start. */
fun endSession() = SessionManager.storeSession(SessionManager.emptySession)
