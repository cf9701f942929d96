/*
 * Checks that the shared PageFragmentHost, with no delegate set, hands out no fragment and refuses
 * an auth request by calling back with false.
 */
package news

import android.app.Application
import app.model2.ActionConsumer
import app.ui.screen.host.PageFragmentHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageFragmentHostTest {

    @After
    fun clear() {
        // The host is one shared instance for the whole process, so its delegate is reset after
        // each test; otherwise a delegate set in one test would change what the next test sees.
        PageFragmentHost.instance.delegate = null
    }

    @Test
    fun withoutAProviderThereIsNoPageAndAuthIsRefused() {
        val answers = mutableListOf<Boolean>()
        assertNull(PageFragmentHost.instance.createFragment(0, ""))
        PageFragmentHost.getInstance().requestAuth(ActionConsumer { answers += it })
        assertEquals(listOf(false), answers)
    }
}
