/*
 * Hosts the tools page in an AppCompat activity with only the camera permission granted. It checks
 * that the grid binds all eight tools at once, then clicks tools by their type code. A click on a
 * permission tool writes that permission's status to the info log, ending in true or false. A
 * click on the torch marks its item selected with an update time, and because the camera cannot be
 * opened, it shows the failure dialog.
 */
package tools

import android.Manifest
import android.app.Application
import android.os.Looper
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.cleanup.tools.model.ToolItem
import app.tools.menu.torch.TorchController
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolsGridTest {

    @Test
    fun theGridShowsEightToolsAndAClickReportsAPermissionOrTriesTheTorch() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        // Granting only CAMERA gives the camera and microphone clicks opposite results.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ToolsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(8, grid.adapter!!.itemCount)
        // childCount equal to itemCount means every tool has a laid-out view, so
        // findViewHolderForAdapterPosition finds a holder for each position.
        assertEquals(8, grid.childCount)
        // The adapter's items are read once, and click returns those same objects, so flags a
        // click sets on them can be checked afterward.
        val items = page.adapter.items.map { it as ToolItem }

        // camera (711, granted) and microphone (311, not granted): the status goes to the log
        fun click(type: Int): ToolItem {
            val position = items.indexOfFirst { it.type == type }
            // The log is cleared before each click, so status() sees only that click's output.
            ShadowLog.clear()
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return items[position]
        }
        // Takes the last INFO entry, which is why the log is cleared before the click.
        fun status() = ShadowLog.getLogs().last { it.type == Log.INFO }.msg
        assertTrue(click(711).selected)
        assertTrue(status().endsWith("true"))
        click(311)
        assertTrue(status().endsWith("false"))

        // the torch: its camera service name is hidden, so the camera can't be had and the failure dialog says so
        val torch = click(511)
        assertFalse(TorchController.initialized)
        assertTrue(torch.selected && torch.updateTime > 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.button)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
