package cleaners

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import app.base.di.AppComponentHolder
import app.common.callback.core.base.result.ResultCallbackHolder
import app.batch.select.ImgCleanFragment
import app.cylelor.CyleLorActivity
import app.data.parcel.ContentRecord
import app.model2.ListItem
import app.model2.MediaItem
import app.selection.SelectionStore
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
            val row = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) })!!
            MediaItem(version = 1, end = file.length(), label = file.path, author = file.path, start = System.currentTimeMillis(),
                header = ContentRecord(trackId = ContentUris.parseId(row), artist = file.path, position = file.length()))
        }
        // what the cleaner list leaves for the page it opens; the extra keys are hidden strings (empty)
        ResultCallbackHolder.resultCallback = ResultCallbackHolder(null).apply { bind("", ListItem(type = 2, items = items.toMutableList())) }
        val intent = Intent(app, CyleLorActivity::class.java).putExtra("", 2)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        val main = shadowOf(Looper.getMainLooper())
        main.idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // laid out at a phone size, the header keeps to its toolbar and the list gets the rest
        activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        assertTrue(activity.findViewById<View>(R.id.container)!!.height > 1000)
        val shown = (list.adapter as MultiTypeAdapter).items
        assertEquals(items.toSet(), shown.toSet())
        val picked = shown[1] as MediaItem
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.select_box)!!.performClick()
        main.idle()
        assertEquals(listOf(picked), SelectionStore.instance.selected)
        // the delete button asks first
        ImgCleanFragment.getBinding(activity.currentFragment as ImgCleanFragment).actionButton.performClick()
        main.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()

        // confirmed: the remover copies the picture into the bin (its folder name is hidden: the copy sits
        // beside the cache dir, named after it) and the page drops it from the list and the selection
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        repeat(100) { if ((list.adapter as MultiTypeAdapter).items.size > 1) { Thread.sleep(20); main.idle() } }
        assertEquals(File(picked.label).length(), File(app.cacheDir.path + File(picked.label).name).length())
        assertEquals(items - picked, (list.adapter as MultiTypeAdapter).items)
        assertTrue(SelectionStore.instance.selected.isEmpty())
    }

    @Test
    fun theVideoAndDocumentPagesOpenAndATabTapShowsItsSortList() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        for (type in listOf(3, 4)) {
            val intent = Intent(app, CyleLorActivity::class.java).putExtra("", type)
            val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val tab = activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.apply { select() }
            assertEquals(R.drawable.cleanup_icon_arrow_up_white, shadowOf((tab.customView as TxTab).arrowView!!.background).createdFromResId)
            // the sort lists are the page's own children, not the activity's
            assertTrue(activity.currentFragment!!.childFragmentManager.fragments.isNotEmpty())
        }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
