package app.download.action

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import app.base.di.AppComponentHolder
import app.base.support.logging.TagLogger

/** The system download manager as the downloader uses it: finds a download and opens it once done. */
object DownloadEnv {

    val context: Context
        get() = AppComponentHolder.baseAppComponent.application

    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val logger = TagLogger(DownloadEnv::class.java.simpleName)

    /** A download known to the download manager, with its [DownloadManager] status. */
    data class Task(val id: Long, val status: Int)

    fun findTask(id: Long): Task? {
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                return Task(id, cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)))
            }
        }
        return null
    }

    /** Opens the file of a finished download; a download still running is left to finish. */
    fun watch(task: Task?) {
        if (task == null || task.status != DownloadManager.STATUS_SUCCESSFUL) return
        val uri = downloadManager.getUriForDownloadedFile(task.id) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, downloadManager.getMimeTypeForDownloadedFile(task.id))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
