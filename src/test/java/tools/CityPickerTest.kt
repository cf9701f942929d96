/*
 * Drives the city picker screen with no located city. After the main looper drains, the header's
 * GPS line must show the locating text, and the title bar's back button must finish the activity.
 */
package tools

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.tz.gg.zz.citypicker.ui.CityPickerActivity
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityPickerTest {

    @Test
    fun withoutALocatedCityThePickerSaysItIsLocatingAndBackClosesIt() {
        // the city table's SQL is hidden, so the lists come out empty here
        val activity = Robolectric.buildActivity(CityPickerActivity::class.java).setup().get()
        // Drains the work that setup posted to the main looper, so the header holds its first
        // state before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val gps = activity.headerView.findViewById<TextView>(R.id.c_p_header_gps_tv)
        assertEquals(activity.getString(R.string.location_city_lodding), gps!!.text.toString())

        activity.findViewById<android.view.View>(R.id.title_back_ib)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
