/*
 * Adds TxCleanFragment to a bare FragmentActivity with permissions granted and checks the page
 * when WeChat is absent. The recommendation layout must be visible, the list layout gone, and the
 * detail adapter must hold three entries. The host activity must keep running.
 */
package cleaners

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TxCleanPageTest {

    @Test
    fun withoutWeChatInstalledThePageShowsRecommendationsInsteadOfTheList() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        // the storage permissions the page asks for are hidden strings: they come out empty
        shadowOf(app).grantPermissions("")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TxCleanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = page.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.recommend_layout)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.list_layout)!!.visibility)
        // The recommendation list still fills the detail adapter with three entries while the
        // normal list is hidden.
        assertEquals(3, page.listContainer.detailAdapter.items.size)
        // Missing WeChat must not make the page finish its host activity.
        assertFalse(activity.isFinishing)
    }
}
