/*
 * Checks DownloaderService: three download calls with one URL repeated give two DownloadManager
 * requests, each saving to the public Download folder under the URL path's last segment, query
 * string dropped. The requests are read back from Robolectric's shadow download manager.
 */
package ads

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.base.di.AppComponentHolder
import app.download.action.DownloaderService
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        MMKV.initialize(app)
    }

    /**
     * Reads each enqueued request back from the shadow manager by id, from 0 up to the request
     * count minus one.
     */
    private fun requests(): List<DownloadManager.Request> {
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        return (0L until manager.requestCount).map { manager.getRequest(it) }
    }

    @Test
    fun eachUrlIsDownloadedOnceIntoDownloadsUnderItsFileName() {
        val service = DownloaderService()
        service.init(app)
        service.download("https://example.org/files/tool.apk?v=2")
        // The same URL again must not enqueue a second request.
        service.download("https://example.org/files/tool.apk?v=2")
        service.download("https://example.org/other/game.apk")

        // Runs any work posted to the main looper before the requests are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val requests = requests()
        // Three calls with two distinct URLs give two requests.
        assertEquals(2, requests.size)
        val destinations = requests.map { shadowOf(it).destination.toString() }
        // The ?v=2 query is dropped, so the file is named tool.apk.
        assertTrue(destinations.toString(), destinations[0].endsWith("/Download/tool.apk"))
        assertTrue(destinations.toString(), destinations[1].endsWith("/Download/game.apk"))
    }
}
