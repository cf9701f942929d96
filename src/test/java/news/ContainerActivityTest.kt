/*
 * Checks that ContainerActivity finishes itself during setup when its intent carries no usable
 * page path. The three cases are no extras at all, only a title extra, and the extra set in the
 * third test. Each test runs the full Robolectric lifecycle through setup() and then reads
 * isFinishing.
 */
package news

import android.app.Application
import android.content.Intent
import app.ui.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContainerActivityTest {

    @Test
    fun containerOpenedWithoutExtrasCloses() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun containerWhosePathIsMissingCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("title", "not a page path")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun containerOpenedWithItsHiddenEmptyPathCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
