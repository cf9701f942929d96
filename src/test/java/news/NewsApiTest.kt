/*
 * Exercises the Retrofit NewsApi against a local MockWebServer with the Gson converter, with no
 * Android runtime. Each test enqueues one canned reply and runs a call synchronously with execute.
 * It then checks both the parsed body and the query parameters recorded on the request.
 */
package news

import app.news.api.NewsApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NewsApiTest {

    /**
     * The server starts when the test instance is built, so its url is ready for the Retrofit base
     * url below. stop shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }

    private val api: NewsApi = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(NewsApi::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun tabsAreAskedWithTheAppsQueryAndReadBack() {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":[{"name":"Local","c":"l1","available":true},{"name":"Sport","c":"s2","available":false}]}"""
        ))

        val reply = api.getNewsTabs("1", "1.0", "pkg", "ch", "app").execute().body()!!

        assertEquals(listOf("Local" to "l1", "Sport" to "s2"), reply.data!!.map { it.name to it.c })
        assertEquals(listOf(true, false), reply.data!!.map { it.available })
        val request = server.takeRequest()
        // The call adds vgtype by itself, and the third argument, the package, travels as pid.
        assertEquals("getTab", request.requestUrl!!.queryParameter("vgtype"))
        assertEquals("pkg", request.requestUrl!!.queryParameter("pid"))
    }

    @Test
    fun messagesOfACategoryComeWrapped() {
        server.enqueue(MockResponse().setBody(
            """{"data":{"data":[{"title":"A","url":"http://localhost/a","from":"x","timestamp":5,"imageUrls":["i1","i2","i3"]},{"title":"B","url":"http://localhost/b"}]}}"""
        ))

        val news = api.getMessages("1", "1.0", "l1", "pkg", "ch", "app").execute().body()!!.data!!.data!!

        assertEquals(listOf("http://localhost/a", "http://localhost/b"), news.map { it.url })
        assertEquals(3, news[0].imageUrls!!.size)
        // A message without imageUrls parses to null, not to an empty list.
        assertNull(news[1].imageUrls)
        assertEquals("l1", server.takeRequest().requestUrl!!.queryParameter("ctype"))
    }

    @Test
    fun serverErrorGivesNoBody() {
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 reply still yields a Response rather than an exception, with isSuccessful false
        // and no body.
        val response = api.getNews("1", "1.0", "pkg", "ch", "app").execute()
        assertFalse(response.isSuccessful)
        assertNull(response.body())
    }
}
