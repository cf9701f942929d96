package gallery.ui.preview

import android.content.Context
import app.data.item.Item
import com.vellafen.gallery.datebase.GalleryDataBase

/** The recycled items of one kind, for the preview pages. */
object FilePlayerUtils {
    fun loadPreviewItem(context: Context, category: String?, type: String?): MutableList<Item> {
        if (GalleryDataBase.name.isEmpty()) return ArrayList()
        return GalleryDataBase.getDatabase().getGalleryDao().getAll().filterTo(ArrayList()) { it.path == type }
    }
}
