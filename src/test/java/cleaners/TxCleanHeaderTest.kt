/*
 * Hosts a TxCleanFragment in a bare FragmentActivity and feeds FeedPresenter.onChanged a Criteria
 * of code 102 with an item-less Section whose id is 200 MB. It checks that the header's message
 * gets text on every pass. Storage stats are registered through ShadowStatFs before the page is
 * added, so the summary has storage figures to report.
 */
package cleaners

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder
import app.clean.action.FeedPresenter
import app.model2.Criteria
import app.model2.Section
import com.vellafen.module.tx.TxCleanFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TxCleanHeaderTest {

    @Test
    fun aFinishedScanOfBigFilesShowsItsSummaryInTheHeader() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        shadowOf(app).grantPermissions("")
        // a storage half used, for the summary that shows the share of storage in use
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TxCleanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val message = page.cleanView.binding.tvMessage
        // the summary's form is picked at random each time: enough scans to meet every form
        repeat(15) {
            // The text is cleared first, so a pass that writes nothing cannot pass on the previous
            // pass's summary.
            message.text = ""
            // The section id is 200 × 1024 × 1024 = 209,715,200, i.e. 200 MB, with no items behind
            // it.
            FeedPresenter(page).onChanged(Criteria(102, Section(id = 200L * 1024 * 1024, items = emptyList())))
            shadowOf(Looper.getMainLooper()).idle()
            // The message names the failing pass, so a form that leaves no text can be traced to
            // its round.
            assertTrue("scan $it left no summary", message.text.isNotEmpty())
        }
    }
}
