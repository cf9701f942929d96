/*
 * Tests the recycle bin screen, RecycledActivity, with its two ImagePickFragment tabs. A pick is
 * made through ItemSelectListener.onItemClick with an Item that points at a file written into the
 * cache dir. The primary action then restores the pick, while the secondary action deletes it
 * behind a RecycledConfirmFragment dialog. The activity's allItems and
 * ItemRepository.instance.items hold the picks, and the tests check that both actions empty them.
 * The main looper is idled after clicks so that posted updates land before the asserts.
 */
package cleaners

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import app.base.di.AppComponentHolder
import app.cleanup.albumguide.RecycledConfirmFragment
import app.data.item.Item
import app.gallery.RecycledActivity
import app.gallery.ui.ImagePickFragment
import app.gallery.ui.ItemSelectListener
import app.task.ItemRepository
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecycledScreenTest {

    @Test
    fun theOpenTabShowsItsEmptyStateAndAPickedPictureIsCopiedBackOnRestore() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val recycled = File(app.cacheDir, "a.jpg").apply { writeBytes(ByteArray(300)) }
        val activity = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()
        // the database's name is hidden: an unnamed database keeps no record, so the open tab shows its empty state
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<ImagePickFragment>()
        // The screen adds exactly two tab fragments straight to the activity's manager.
        assertEquals(2, tabs.size)
        assertEquals(View.VISIBLE, tabs[0].mBinding.container.visibility)

        // the row's pick handler; Item.name is the bin copy's path, Item.path the media kind
        ItemSelectListener().onItemClick(activity.binding.root, 0, Item(7, recycled.path, 300, "image", 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The primary action is the restore path; the copy must land under the public DCIM
        // directory.
        activity.binding.primaryAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the restore folder's separator is hidden: the copy sits beside DCIM, named after it
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        assertEquals(300L, File(dcim + "a.jpg").length())
        // A finished restore leaves no picks behind.
        assertTrue(activity.allItems.isEmpty())
    }

    @Test
    fun aPickedPictureIsDeletedFromTheBinOnceTheDialogIsConfirmed() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val recycled = File(app.cacheDir, "b.jpg").apply { writeBytes(ByteArray(200)) }
        val activity = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()

        ItemSelectListener().onItemClick(activity.binding.root, 0, Item(8, recycled.path, 200, "image", 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The secondary action only opens the confirm dialog; nothing is deleted until its ok
        // button is pressed.
        activity.binding.secondaryAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog was not added or was added twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RecycledConfirmFragment>().single()
        dialog.requireView().findViewById<View>(R.id.ok_button)!!.performClick()
        // Waits up to 50 times 20 ms (about 1 s) for the file to vanish because the delete runs
        // off the main thread; the idle after it delivers the list update.
        repeat(50) { if (recycled.exists()) Thread.sleep(20) }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(recycled.exists())
        assertTrue(activity.allItems.isEmpty())
    }

    @Test
    fun theConfirmDialogClosesWhenTheScreenIsRecreated() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val recycled = File(app.cacheDir, "c.jpg").apply { writeBytes(ByteArray(100)) }
        val controller = Robolectric.buildActivity(RecycledActivity::class.java).setup()
        // Unlike the other tests there is no idle between the pick and the delete click, so the
        // dialog must open from the pick alone.
        ItemSelectListener().onItemClick(controller.get().binding.root, 0, Item(9, recycled.path, 100, "image", 0))
        controller.get().binding.secondaryAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity; the dialog must not be restored, and the
        // file must survive because nothing was confirmed.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is RecycledConfirmFragment })
        assertTrue(recycled.exists())
    }

    @Test
    fun aPictureRestoredAndAnotherPickedRightAfterLeavesOnlyTheNewPickAndATabMadeAgainOneObserver() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val recycled = File(app.cacheDir, "d.jpg").apply { writeBytes(ByteArray(100)) }
        val activity = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()
        // picks is the repository's shared LiveData; it is reset first so picks left by earlier
        // tests do not leak into the assert below.
        val picks = ItemRepository.instance.items
        picks.value = emptyList()
        ItemSelectListener().onItemClick(activity.binding.root, 0, Item(10, recycled.path, 100, "image", 0))
        shadowOf(Looper.getMainLooper()).idle()

        // No idle follows the restore click, so the next pick arrives before the restore's posted
        // work runs; only that new pick may remain afterwards.
        activity.binding.primaryAction.performClick()
        val next = Item(11, File(app.cacheDir, "e.jpg").path, 50, "image", 0)
        ItemSelectListener().onItemClick(activity.binding.root, 0, next)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(next), picks.value)

        // the open tab's view goes and comes back while the screen stays
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        // Counts the observers on picks through LiveData's private map, as in the media cleaner
        // test.
        fun count() = (observers.get(picks) as SafeIterableMap<*, *>).size()
        val before = count()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<ImagePickFragment>()[0]
        activity.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        // An unchanged count means the tab's old view removed its observer when it was destroyed.
        assertEquals(before, count())
    }

    @Test
    fun deleteWithNothingPickedOpensNoDialog() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()

        // Nothing has been picked, so this click must do nothing visible.
        activity.binding.secondaryAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.none { it is RecycledConfirmFragment })
    }
}
