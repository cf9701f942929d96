/*
 * Tests the Retrofit weather and IP services against one MockWebServer for the whole class; its
 * URL reaches ApiClients through the weather.api.url system property. Each test queues a canned
 * response, calls the service inside runBlocking, then reads the recorded request to check the
 * path and query that were sent. The forecast test also parses the body with Gson into
 * GenericResponse<WeatherForecast>. The IP test shows that a 500 reply comes back as an
 * HttpException.
 */
package tools

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import weather.api.ApiClients
import weather.api.model.GenericResponse
import weather.api.model.WeatherForecast

class WeatherApiTest {

    companion object {
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            // Set in @BeforeClass, so it is in place before the first test reaches
            // ApiClients.instance.
            System.setProperty("weather.api.url", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Cleared before shutdown, so later test classes do not read this server's address.
            System.clearProperty("weather.api.url")
            server.shutdown()
        }
    }

    @Test
    fun dailyForecastIsFetchedForTheGivenPlaceAndParsedIntoTheModels() {
        server.enqueue(MockResponse().setBody(
            """{"status":"ok","result":{"primary":"0","daily":{"status":"ok",
              "skycon_08h_20h":[{"date":"d1","value":"CLEAR_DAY"},{"date":"d2","value":"RAIN"},{"date":"d3","value":"SNOW"}],
              "temperature":[{"date":"d1","max":20.0,"min":10.0},{"date":"d2","max":18.5,"min":9.0},{"date":"d3","max":12.0}]}}}"""
        ))

        val json = runBlocking { ApiClients.instance.weatherService.fetchDaily("116.4", "39.9").string() }
        val response: GenericResponse<WeatherForecast> =
            Gson().fromJson(json, object : TypeToken<GenericResponse<WeatherForecast>>() {}.type)

        // takeRequest returns requests in arrival order, so this is the fetchDaily call just made.
        val request = server.takeRequest()
        assertEquals("/cy/daily/v4?x=116.4&y=39.9", request.path)
        val daily = response.result!!.daily!!
        assertEquals(listOf("CLEAR_DAY", "RAIN", "SNOW"), daily.skycon08h20h!!.map { it.value })
        assertEquals(18.5f, daily.temperature!![1].max)
        // The third day's JSON has no min, so Gson leaves that field null.
        assertEquals(null, daily.temperature!![2].min)
    }

    @Test
    fun ipLookupSendsTheKeyAndAServerErrorComesBackAsAnHttpException() {
        server.enqueue(MockResponse().setBody("""{"status":"1","rectangle":"116.0,39.0;117.0,40.0"}"""))
        val body = runBlocking { ApiClients.instance.ipService.fetchIp("k1").string() }
        assertTrue(body.contains("rectangle"))
        assertEquals("/v3/ip?key=k1", server.takeRequest().path)

        server.enqueue(MockResponse().setResponseCode(500))
        // runCatching around runBlocking captures the exception from the suspend call instead of
        // letting it fail the test.
        val failure = runCatching { runBlocking { ApiClients.instance.ipService.fetchIp("k1") } }.exceptionOrNull()
        assertTrue(failure is HttpException)
        assertEquals(500, (failure as HttpException).code())
        // The failing call still reached the server with the same path and key.
        assertEquals("/v3/ip?key=k1", server.takeRequest().path)
    }
}
