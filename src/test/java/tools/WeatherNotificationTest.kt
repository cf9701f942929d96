/*
 * Runs the weather notification update through UpdateScheduler, with WorkManager replaced by
 * TestWork. It then reads the notification posted under id 23841 and applies its RemoteViews to
 * check the texts and the small icon. The input comes from three AppContext values set before
 * scheduling: the forecast, an alert line and a list of daily ranges. One test feeds full data.
 * The other feeds a failed forecast and null values, which must give empty texts and the default
 * icon.
 */
package tools

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.base.di.AppComponentHolder
import app.core.module.weather.data.repository.AppContext
import app.core.module.weather.data.repository.Resource
import app.core.update.UpdateScheduler
import app.di.module.ModuleHolder
import app.sdk.SdkProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weather.api.model.FloatSummary
import weather.api.model.WeatherForecast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherNotificationTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use wraps the current NotificationManager in its shadow.
     */
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        AppComponentHolder.init(context)
        MMKV.initialize(context)
        // TestWork runs undelayed work at once on the calling thread, so schedule(context, 0) can
        // do the update before postedViews looks.
        TestWork.init(context)
        ModuleHolder.getInstance().appInfo = SdkProvider()
    }

    private fun postedViews(): FrameLayout {
        // Polls up to 100 rounds; while the notification is absent, each round drains the main
        // looper and sleeps 20 ms, about 2 s at most.
        repeat(100) {
            if (notifications.getNotification(23841) != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val posted = notifications.getNotification(23841)
        assertNotNull(posted)
        // The content RemoteViews are applied into a FrameLayout, so text() can find each view by
        // id.
        return FrameLayout(context).also { it.addView(posted.contentView.apply(context, it)) }
    }

    private fun text(root: FrameLayout, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun scheduledUpdatePostsTheForecastFromTheWeatherData() {
        val forecast = Gson().fromJson(
            """{"skycon_08h_20h":[{"value":"LIGHT_RAIN"}],"temperature":[{"max":20.4,"min":9.6,"avg":15.2}]}""",
            WeatherForecast::class.java
        )
        val days: List<FloatSummary> = Gson().fromJson(
            """[{"max":18.0,"min":8.0},{"max":25.0,"min":12.0}]""", object : TypeToken<List<FloatSummary>>() {}.type
        )
        AppContext.priorityQueue.value = Resource(forecast)
        AppContext.aws.value = Resource("Rain in the afternoon")
        AppContext.airQuality.value = Resource(days)

        UpdateScheduler.schedule(context, 0)
        val views = postedViews()

        // The temperature shows avg 15.2 as 15°, not the max or min.
        assertEquals("15\u00b0", text(views, R.id.temperature))
        assertEquals("LIGHT_RAIN", text(views, R.id.weather_sky))
        assertEquals("Rain in the afternoon", text(views, R.id.weather_alert))
        // The range comes from the first day in the list, min then max: 8° to 18°.
        assertEquals("8\u00b0~18\u00b0", text(views, R.id.weather_temp_range))
        assertEquals(R.drawable.ic_rain_small, notifications.getNotification(23841).smallIcon.resId)
    }

    @Test
    fun failedOrMissingDataLeavesTheNotificationEmptyWithTheDefaultIcon() {
        // A Resource with a null value and an error stands for a failed fetch.
        AppContext.priorityQueue.value = Resource(null, IllegalStateException("offline"))
        AppContext.aws.value = null
        AppContext.airQuality.value = null

        UpdateScheduler.schedule(context, 0)
        val views = postedViews()

        assertEquals("", text(views, R.id.temperature))
        // With no range data, only the separator is left.
        assertEquals("~", text(views, R.id.weather_temp_range))
        assertEquals(R.drawable.ic_sunny_small, notifications.getNotification(23841).smallIcon.resId)
    }
}
