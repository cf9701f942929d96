package start

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import app.common.callback.core.base.result.ResultCallbackHolder
import app.cylelor.CyleLorActivity
import app.data.parcel.ContentRecord
import app.model2.ListItem
import app.model2.MediaItem
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Run data for -Dstart.setup: three files on the card of the kind -Dstart.media names (2 pictures, 3 videos,
 * 4 documents), as the cleaner's scans list them, and the media cleaner opened for them as the cleaner list opens it.
 */
class MediaCleanData : Runnable {
    override fun run() {
        val app = RuntimeEnvironment.getApplication()
        val type = Integer.getInteger("start.media", 2)
        val dir = File(Environment.getExternalStorageDirectory(), "Media").apply { mkdirs() }
        val store = if (type == 3) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val items = listOf("a", "b", "c").mapIndexed { i, name ->
            val file = File(dir, name + listOf(".jpg", ".mp4", ".pdf")[type - 2]).apply { writeBytes(ByteArray(1000 * (i + 1))) }
            if (type == 4) return@mapIndexed MediaItem(level = 100, start = file.lastModified(), end = file.length(), label = file.path)
            val row = app.contentResolver.insert(store, ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, file.name) })!!
            MediaItem(title = file.name, version = if (type == 2) 1 else 3, end = file.length(), label = file.path, author = file.path, start = file.lastModified(),
                header = ContentRecord(trackId = ContentUris.parseId(row), artist = file.path, position = file.length()))
        }
        // the extra keys are hidden strings (empty)
        ResultCallbackHolder.resultCallback = ResultCallbackHolder(null).apply {
            bind("", ListItem(type = type, duration = items.sumOf { it.end }, items = items.toMutableList()))
        }
        app.startActivity(Intent(app, CyleLorActivity::class.java).putExtra("", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
