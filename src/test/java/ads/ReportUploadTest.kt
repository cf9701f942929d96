/*
 * Sends one report through a ReportUploader subclass to a MockWebServer and checks that a failed
 * upload is retried once. The server answers 500 first and a success body second.
 * SessionManager.baseUrl is pointed at the server before submitting, so the upload goes there.
 * submitAsync runs on TaskScheduler's scope; the test waits for both requests, then joins that
 * scope's child jobs so the request count is final when read.
 */
package ads

import app.ads.core.load.fragment.ItemInfo
import app.ads.core.load.fragment.ReportUploader
import app.ads.core.load.fragment.TaskScheduler
import app.config.online.SessionManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportUploadTest {

    /**
     * A new server per test instance; tearDown shuts it down so its port is released.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun aReadiedReportIsSentToTheSessionServerAndRetriedAfterAFailure() {
        // MockWebServer answers in enqueue order: the first request gets 500 and the retry gets
        // the code 0 body.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("{\"code\":0}"))
        server.start()
        SessionManager.baseUrl = server.url("/").toString()

        val uploader = object : ReportUploader() {
            override val type = "show"
            // fetch always returns true, so the report counts as ready to send.
            override suspend fun fetch(report: ItemInfo) = true
        }
        val report = uploader.createReport("slot1")
        assertTrue(uploader.matchesType(report))
        uploader.submitAsync(report)

        // Each takeRequest waits up to 10 s and returns null on timeout, which assertNotNull turns
        // into a failure.
        val failed = server.takeRequest(10, TimeUnit.SECONDS)
        assertNotNull(failed)
        val sent = server.takeRequest(10, TimeUnit.SECONDS)
        assertNotNull(sent)
        // Joining the scope's children makes sure no further request is still in flight before
        // counting. The !! fails the test if the scope has no Job.
        runBlocking { TaskScheduler.getInstance().scope.coroutineContext[Job]!!.children.toList().joinAll() }
        assertEquals(2, server.requestCount)
        assertEquals("/app/r_report", sent!!.requestUrl!!.encodedPath)
        val value = sent.requestUrl!!.queryParameter("value")!!
        // The query value is passed as the message, so a failure shows what was actually sent.
        assertTrue(value, value.contains("show") && value.contains("slot1"))
    }
}
