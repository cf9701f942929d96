/*
 * Tests the online-config path. That covers the workers that refresh the config and the stored
 * record, the handling of a config answer, and SessionManager.update against a MockWebServer. Each
 * test starts with the component holder, MMKV and TestWork initialized. tearDown resets the
 * in-memory cache entry, the stored session and ATOnlineUpdateWork.attemptCount, so state held in
 * these static objects does not carry over between tests. waitFor polls the main looper for up to
 * 5 s and returns early once its condition holds, leaving the outcome to the assertions after it.
 */
package workers

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.api.fetch.CacheStore
import app.api.fetch.CacheWriteAction
import app.base.di.AppComponentHolder
import app.config.online.AppApi
import app.config.online.AtRecord
import app.config.online.ConfigResultHandler
import app.config.online.OnlinePersistence
import app.config.online.RefConsumer
import app.config.online.SessionManager
import app.data.EventBroadcaster
import app.navigation.EventTracker
import app.proxy.work.WorkScheduler
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import shared.json.codec.JsonCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import tools.TestWork

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineConfigTest {

    /**
     * A getter, so each access returns Robolectric's application for the current test.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        AppComponentHolder.init(context)
        MMKV.initialize(context)
        TestWork.init(context)
    }

    @After
    fun tearDown() {
        CacheStore.cacheHolder.set(CacheStore.emptyEntry)
        SessionManager.storeSession(SessionManager.emptySession)
        // attemptCount goes back to 1, the value the first test expects to rise to 2 after one
        // run.
        ATOnlineUpdateWork.attemptCount = 1
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun workersKeepTheSavedRecordAndTheDefaultSessionAndQueueTheirNextRun() {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // a record an earlier fetch saved; the process starts with nothing in memory
        val saved = AtRecord().apply { time = System.currentTimeMillis(); expireSeconds = 3600; reportCtr = 1 }
        // The constructor call stores saved; the next line clears only the in-memory entry, so the
        // record must be read back from the store.
        CacheWriteAction(saved)
        CacheStore.cacheHolder.set(CacheStore.emptyEntry)

        val works = WorkManager.getInstance(context)
        val states = { worker: Class<*> -> works.getWorkInfosByTag(worker.name).get().map { it.state } }
        // A worker counts as run and queued again when its tag has both a SUCCEEDED and an
        // ENQUEUED entry.
        val ranAndQueued = { worker: Class<*> -> states(worker).containsAll(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.ENQUEUED)) }

        // no config server: the session stays the default one and the next update is queued
        WorkScheduler.scheduleOlCfgUpdate(0L)
        waitFor { ranAndQueued(OlCfgUpdateWork::class.java) }
        // The list of states serves as the failure message.
        assertTrue(states(OlCfgUpdateWork::class.java).toString(), ranAndQueued(OlCfgUpdateWork::class.java))
        assertTrue(SessionManager.getSessionOrEmpty().isEmpty())

        // the saved record comes back from the store; with no server the retry waits in the queue
        ATOnlineUpdateWork.enqueue(context, 0L)
        waitFor { ranAndQueued(ATOnlineUpdateWork::class.java) && CacheStore.currentEntry().isValid() }
        // The same time as saved shows that the record was read back, not created anew.
        assertEquals(saved.time, CacheStore.currentEntry().time)
        assertTrue(CacheStore.currentEntry().isFresh() && CacheStore.currentEntry().checkReportCtr())
        // The one run raised attemptCount from 1 to 2.
        assertEquals(2, ATOnlineUpdateWork.attemptCount)
        assertTrue(ranAndQueued(ATOnlineUpdateWork::class.java))
    }

    @Test
    fun anAnswerWithASessionIsKeptAndOneWithoutKeepsItsStatusAndIsReported() {
        val events = CopyOnWriteArrayList<String>()
        EventBroadcaster.addListener(object : EventTracker {
            override fun track(event: String, param: Map<String, String>) { events.add(event) }
            override fun reportError(msg: String) = Unit
        })
        // Handles an answer the way the network layer would: parse the JSON into ConfigResponse,
        // turn it into a session through RefConsumer, then pass it to ConfigResultHandler. Both
        // share the job ref, which the test joins.
        val answer = { json: String ->
            val job = Ref.ObjectRef<Job?>()
            val session = RefConsumer(job).apply(Gson().fromJson(json, AppApi.ConfigResponse::class.java))
            ConfigResultHandler(job).invoke(session)
            job
        }

        // serializedSession is a JSON string inside the JSON, carrying uid 7 in its headers.
        val first = answer("""{"status":"on","serializedSession":"{\"headers\":{\"uid\":\"7\"}}"}""")
        runBlocking { first.element?.join() }
        waitFor { SessionManager.getSessionOrEmpty().uid() == "7" }
        assertEquals("7", SessionManager.getSessionOrEmpty().uid())

        // A status-only answer: its status is persisted and one event is tracked, and the earlier
        // session is kept.
        val job = answer("""{"status":"off"}""")
        waitFor { events.isNotEmpty() }
        runBlocking { job.element?.join() }
        assertEquals("off", runBlocking { OnlinePersistence.getRespStatus() })
        assertEquals(1, events.size)
        // the session given before stays
        assertEquals("7", SessionManager.getSessionOrEmpty().uid())
    }

    @Test
    fun anUpdateKeepsTheRecentSessionTheServerSends() {
        val server = MockWebServer().apply { start() }
        SessionManager.baseUrl = server.url("/").toString()
        try {
            SessionManager.storeSession(JsonCodec.fromJson("""{"headers":{"uid":"7"}}""", app.config.online.AwardRangeSource::class.java)!!)
            // Gson turns the String into a quoted, escaped JSON string, so the server sends
            // serializedSession as a string value, like the answers above.
            val session = Gson().toJson("""{"headers":{"uid":"8"}}""")
            server.enqueue(MockResponse().setBody("""{"timestamp":${System.currentTimeMillis()},"serializedSession":$session}"""))
            // The stored uid 7 is expected to be replaced by the server's uid 8.
            SessionManager.update(false)
            waitFor { SessionManager.getSessionOrEmpty().uid() == "8" }
            assertEquals("8", SessionManager.getSessionOrEmpty().uid())
        } finally {
            // Reset so later tests do not call the stopped server.
            SessionManager.baseUrl = ""
            server.shutdown()
        }
    }

    /**
     * Reads uid from the session's headers; null when there are no headers or no uid key.
     */
    private fun app.config.online.AwardRangeSource.uid(): String? = headers()?.get("uid")
}
