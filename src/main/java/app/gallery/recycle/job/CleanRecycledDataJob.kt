/*
 * Purges recycle-bin entries older than seven days on an IO coroutine. Each entry whose updatedAt
 * lies more than 7 days back has its trashed file removed through TrashManager and then its
 * database row deleted. A non-zero purge count is reported through EventReporter. run returns true
 * at once, before the purge finishes.
 */
package app.gallery.recycle.job

import android.util.Log
import app.analytics.EventReporter
import app.gallery.repository.RecycledRepository
import app.lottie.codec.Base64Decoder
import app.lottie.event.StringBuilderDecoder
import ooOoooO.o000O.o000ooOO.span.DayCounter
import app.storage.trash.TrashManager
import app.task.Task
import com.vellafen.gallery.datebase.GalleryDataBase
import common.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob : Task {
    override fun run(): Boolean {
        val database = GalleryDataBase.getDatabase()
        val recycledRepository = RecycledRepository(database.galleryDao())
        GlobalScope.launch(Dispatchers.IO) {
            val all = recycledRepository.all()
            Log.d(StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 187) + all.size)
            var count = 0
            all.forEach {
                // The test is strictly greater than 7, so an entry exactly 7 days old is kept and
                // one 8 days old is purged.
                if (DayCounter.daysSince(it.updatedAt) > 7) {
                    Log.d(Base64Decoder.decode(byteArrayOf(), 192), Base64Decoder.decode(byteArrayOf(), 69) + it.name)
                    count++
                    TrashManager.instance.delete(it.name)
                    // The row is removed whatever TrashManager.delete returned, so the order of
                    // the two deletes does not gate this step.
                    recycledRepository.delete(it)
                }
            }
            // No event is sent when nothing was purged.
            if (count>0){
                // 埋点
                val value = count.toString()
                val params = StringBuilderDecoder.newParams(byteArrayOf(), 184, value)
                params.put(Base64Decoder.decode(byteArrayOf(), 152), value)
                StringBuilderDecoder.report(byteArrayOf(), 10, EventReporter, params)
            }

        }
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 118)
        }
    }
}
