package news

import android.app.Application
import androidx.fragment.app.Fragment
import app.model2.ActionConsumer
import app.ui.screen.host.FragmentProvider
import app.ui.screen.host.PageFragmentHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageFragmentHostTest {

    @After
    fun clear() {
        PageFragmentHost.instance.delegate = null
    }

    @Test
    fun withoutAProviderThereIsNoPageAndAuthIsRefused() {
        val answers = mutableListOf<Boolean>()
        assertNull(PageFragmentHost.instance.createFragment(0, ""))
        PageFragmentHost.getInstance().requestAuth(ActionConsumer { answers += it })
        assertEquals(listOf(false), answers)
    }

    @Test
    fun pagesAndAuthComeFromTheProviderTheAppSets() {
        val page = Fragment()
        val asked = mutableListOf<Pair<Int, String>>()
        PageFragmentHost.instance.delegate = object : FragmentProvider {
            override fun createFragment(index: Int, name: String): Fragment? {
                asked += index to name
                return page
            }

            override fun requestAuth(consumer: ActionConsumer<Boolean>) = consumer.accept(true)
        }
        val answers = mutableListOf<Boolean>()

        assertSame(page, PageFragmentHost.instance.createFragment(2, "tab"))
        PageFragmentHost.instance.requestAuth(ActionConsumer { answers += it })

        assertEquals(listOf(2 to "tab"), asked)
        assertEquals(listOf(true), answers)
    }
}
