/*
 * Drives the media cleaner screen end to end under Robolectric. Each test initialises the
 * component holder, binds a ListItem into the shared ResultCallbackHolder, starts CyleLorActivity
 * with a type extra that picks the page, and idles the main looper before it reads any view. The
 * first test writes real files and media-store rows, ticks one row, confirms the delete dialog and
 * polls until the list shrinks. The second selects a sort tab on two page types. The third
 * detaches and reattaches the page and counts LiveData observers by reflection, so the order of
 * binding, starting and idling matters.
 */
package cleaners

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import app.base.di.AppComponentHolder
import app.common.callback.core.base.result.ResultCallbackHolder
import app.batch.select.CyleLorFragment
import app.batch.select.ImgCleanFragment
import app.cylelor.CyleLorActivity
import app.data.parcel.ContentRecord
import app.model2.ListItem
import app.model2.MediaItem
import app.selection.SelectionStore
import app.viewmodel.DetailViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.widget.dialog.NormalDialogFragment
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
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
class MediaCleanerTest {

    @Test
    fun theRouteOpensThePicturePageWhichListsTicksAndMovesThePickToTheBinOnceConfirmed() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val dir = File(app.cacheDir, "pics").apply { mkdirs() }
        // the rows as the picture scan maps its media-store records: record in header, path in label, size in end
        val items = listOf("a.jpg", "b.jpg").mapIndexed { i, name ->
            val file = File(dir, name).apply { writeBytes(ByteArray(100 * (i + 1))) }
            // The !! fails the test at once if Robolectric's provider returns no row; parseId
            // turns the returned uri into the id stored as the record's trackId.
            val row = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) })!!
            MediaItem(version = 1, end = file.length(), label = file.path, author = file.path, start = System.currentTimeMillis(),
                header = ContentRecord(trackId = ContentUris.parseId(row), artist = file.path, position = file.length()))
        }
        // what the cleaner list leaves for the page it opens; the extra keys are hidden strings (empty)
        ResultCallbackHolder.resultCallback = ResultCallbackHolder(null).apply { bind("", ListItem(type = 2, items = items.toMutableList())) }
        // The extra 2 matches the ListItem type bound above, so the page opened is the one that
        // reads these rows.
        val intent = Intent(app, CyleLorActivity::class.java).putExtra("", 2)
        // setup() runs create, start and resume; the idle that follows runs work the page posted
        // while starting.
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        val main = shadowOf(Looper.getMainLooper())
        main.idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // laid out at a phone size, the header keeps to its toolbar and the list gets the rest
        activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        // With a 1920-pixel window, the container must get more than 1000 of it.
        assertTrue(activity.findViewById<View>(R.id.container)!!.height > 1000)
        val shown = (list.adapter as MultiTypeAdapter).items
        // The rows are compared as sets, so only membership is checked here, not order.
        assertEquals(items.toSet(), shown.toSet())
        val picked = shown[1] as MediaItem
        // findViewHolderForAdapterPosition returns null until the list is laid out, which is why
        // the measure and layout above come first.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.select_box)!!.performClick()
        main.idle()
        // The selection store must hold exactly the ticked row and nothing else.
        assertEquals(listOf(picked), SelectionStore.instance.selected)
        // the delete button asks first
        ImgCleanFragment.getBinding(activity.currentFragment as ImgCleanFragment).actionButton.performClick()
        main.idle()
        // single() fails the test if no dialog or more than one was added.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()

        // confirmed: the remover copies the picture into the bin (its folder name is hidden: the copy sits
        // beside the cache dir, named after it) and the page drops it from the list and the selection
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polls up to 100 times at 20 ms (about 2 s) because the removal finishes off the main
        // thread and posts back; the sleeping stops once one row is left.
        repeat(100) { if ((list.adapter as MultiTypeAdapter).items.size > 1) { Thread.sleep(20); main.idle() } }
        // The copy's path joins the cache dir path and the file name with no separator; equal
        // lengths show the whole file was copied.
        assertEquals(File(picked.label).length(), File(app.cacheDir.path + File(picked.label).name).length())
        // This is an ordered list compare: the remaining row must be the only one shown.
        assertEquals(items - picked, (list.adapter as MultiTypeAdapter).items)
        assertTrue(SelectionStore.instance.selected.isEmpty())
    }

    @Test
    fun theVideoAndDocumentPagesOpenAndATabTapShowsItsSortList() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        // Types 3 and 4 are started without binding a ListItem, so this only checks that the pages
        // open and their tabs respond.
        for (type in listOf(3, 4)) {
            val intent = Intent(app, CyleLorActivity::class.java).putExtra("", type)
            val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val tab = activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.apply { select() }
            // createdFromResId tells which drawable resource the selected tab's arrow background
            // was built from.
            assertEquals(R.drawable.cleanup_icon_arrow_up_white, shadowOf((tab.customView as TxTab).arrowView!!.background).createdFromResId)
            // the sort lists are the page's own children, not the activity's
            assertTrue(activity.currentFragment!!.childFragmentManager.fragments.isNotEmpty())
        }
    }

    @Test
    fun aPageWhoseViewIsMadeAgainKeepsOneListAndNoMoreObservers() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        // mObservers is LiveData's private SafeIterableMap of registered observers; its size is
        // the observer count read below.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        for (type in listOf(2, 4)) {
            // The item has no header record, so it exercises the page without any media-store row.
            val item = MediaItem(version = 1, end = 100, label = "/sdcard/a", start = System.currentTimeMillis())
            ResultCallbackHolder.resultCallback = ResultCallbackHolder(null).apply { bind("", ListItem(type = type, items = mutableListOf(item))) }
            val intent = Intent(app, CyleLorActivity::class.java).putExtra("", type)
            val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
            val main = shadowOf(Looper.getMainLooper())
            // settle re-measures the window at 1080 by 1920 and idles, so the list has laid-out
            // rows after each change.
            fun settle() { activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }; main.idle() }
            settle()
            // Asking the provider with the activity as owner gives the activity-scoped instance,
            // which outlives the page's detach and attach.
            val model = ViewModelProvider(activity, DetailViewModel.DetailFactory())[DetailViewModel::class.java]
            val live = listOf(model.positions, model.entities, SelectionStore.instance.selectionLive)
            fun counts() = live.map { (observers.get(it) as SafeIterableMap<*, *>).size() }
            val before = counts()

            // the page's view goes and comes back while the activity stays
            val page = activity.currentFragment!!
            // Detach destroys the page's view but keeps the fragment; commitNow runs the
            // transaction before returning, so the attach below rebuilds the view at once.
            activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
            settle()
            // Equal counts for all three LiveData mean the observers added by the old view went
            // away with it.
            assertEquals(before, counts())
            if (type == 2) {
                // For the picture page the list fragment must sit once in the page's child manager
                // and never at activity level, and still show the bound item.
                assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<CyleLorFragment>().size)
                assertTrue(activity.supportFragmentManager.fragments.none { it is CyleLorFragment })
                assertEquals(listOf(item), (activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as MultiTypeAdapter).items)
            }
        }
    }

    /**
     * An EXACTLY spec forces the decor view to the given pixel size regardless of what it asks
     * for.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
