/*
 * Adds PointFragment to a plain activity and waits for its checks to fill count_text. It then
 * expects a count of 2 and two rows in recycler_view.
 */
package cleaners

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import com.vellafen.module.cleanup.ui.point.PointFragment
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
class CleanupPointsTest {

    @Test
    fun thePointsMenuListsTheDisabledFeatureAndTheMissingPermission() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PointFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val count = page.requireView().findViewById<TextView>(R.id.count_text)!!
        // the checks run off the main thread
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (count.text.isNotEmpty()) break
            Thread.sleep(20)
        }

        assertEquals("2", count.text.toString())
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(2, list.adapter!!.itemCount)
    }
}
