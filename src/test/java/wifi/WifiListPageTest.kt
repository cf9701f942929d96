/*
 * Checks that WifiListFragment, hosted in a plain AppCompatActivity, shows one row per shadowed
 * scan result, labelled with its SSID. The test grants the permission, seeds two scan results and
 * attaches the page. It then keeps idling the main looper and laying out the RecyclerView at 1080
 * by 1920 until two rows exist or 200 rounds pass. The names are read from each child's
 * item_wifi_info_ssid_tv in display order.
 */
package wifi

import android.app.Application
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiListPageTest {

    private fun scan(ssid: String, level: Int, caps: String) = ScanResult().apply {
        SSID = ssid
        // -level % 10 turns -71 into 1 and -82 into 2, so the two scans get different BSSIDs
        // ending in 01 and 02.
        BSSID = "aa:bb:cc:00:00:0${-level % 10}"
        this.level = level
        capabilities = caps
    }

    @Test
    fun theListPageShowsOneRowPerNetworkInRangeWithItsName() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        // the location permission the list asks for (its name is hidden and comes out empty)
        shadowOf(app).grantPermissions("")
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(scan("Office", -71, "[WPA2-PSK-CCMP][ESS]"), scan("Cafe", -82, "[ESS]")))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WifiListFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)!!
        val exactly = View.MeasureSpec.EXACTLY

        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out by hand makes the RecyclerView create and bind its child
            // views inside the test.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
            list.layout(0, 0, 1080, 1920)
            // Stops as soon as two rows exist; otherwise it gives up after 200 rounds of 25 ms and
            // the assertion reports what was there.
            if (list.childCount >= 2) break
            Thread.sleep(25)
        }

        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_wifi_info_ssid_tv)?.text?.toString() }
        // Rows are expected in scan order, Office before Cafe.
        assertEquals(listOf("Office", "Cafe"), names)
    }
}
