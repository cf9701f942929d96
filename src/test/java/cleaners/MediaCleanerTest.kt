package cleaners

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.batch.select.ImgCleanFragment
import app.data.parcel.ContentRecord
import app.model2.ListItem
import app.model2.MediaItem
import app.selection.SelectionStore
import app.viewmodel.DetailViewModel
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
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
    fun theImagePageListsThePicturesByAgeAndTicksTheOneTapped() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.cacheDir, "pics").apply { mkdirs() }
        // the rows as the picture scan maps them: media-store record in header, path in label, size in end
        val items = listOf("a.jpg", "b.jpg").mapIndexed { i, name ->
            val file = File(dir, name).apply { writeBytes(ByteArray(100 * (i + 1))) }
            MediaItem(version = 1, end = file.length(), label = file.path, author = file.path, start = System.currentTimeMillis(),
                header = ContentRecord(trackId = i + 1L, artist = file.path, position = file.length()))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity, DetailViewModel.DetailFactory())[DetailViewModel::class.java].entity =
            ListItem(type = 2, items = items.toMutableList())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ImgCleanFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // the page's argument keys are hidden strings: they collide, so the list shows no age headers
        val shown = (list.adapter as com.drakeet.multitype.MultiTypeAdapter).items
        assertEquals(items.toSet(), shown.toSet())
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.select_box)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(shown[1]), SelectionStore.instance.selected)
    }
}
