/*
 * Opens PreviewActivity with nothing recycled and checks three things. The viewPager adapter has
 * no items, a click on delete adds no RecycledConfirmFragment, and a click on back finishes the
 * activity.
 */
package cleaners

import android.app.Application
import android.os.Looper
import app.base.di.AppComponentHolder
import app.cleanup.albumguide.RecycledConfirmFragment
import gallery.ui.preview.PreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryPreviewTest {

    @Test
    fun withNothingRecycledThePreviewHasNoPageDeleteAsksNothingAndBackCloses() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        // the route's extras have hidden keys; the unnamed gallery database lists no record
        val activity = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.binding.viewPager.adapter!!.itemCount)

        activity.binding.deleteButton.performClick()
        // Idling lets any fragment transaction the click posted commit before the check, so an
        // absent dialog really was never shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RecycledConfirmFragment })

        activity.binding.backButton.performClick()
        // Checked without idling, so the back click must finish the activity directly.
        assertTrue(activity.isFinishing)
    }
}
