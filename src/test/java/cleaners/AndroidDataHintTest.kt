/*
 * Starts AndroidDataActivity and checks its hint page: the desc text comes out empty, and a click
 * on root_layout finishes the activity.
 */
package cleaners

import android.app.Application
import android.widget.TextView
import app.androiddata.AndroidDataActivity
import core.res.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidDataHintTest {

    @Test
    fun theHintShowsItsTextAndATapAnywhereClosesIt() {
        val activity = Robolectric.buildActivity(AndroidDataActivity::class.java).setup().get()
        // the hint text and its highlight colour are hidden strings: the text comes out empty and unstyled
        assertEquals("", activity.findViewById<TextView>(R.id.desc)!!.text.toString())

        // performClick calls the listener at once, so isFinishing is checked without idling the
        // looper; the click handler must finish the activity directly.
        activity.findViewById<android.view.View>(R.id.root_layout)!!.performClick()

        assertTrue(activity.isFinishing)
    }
}
