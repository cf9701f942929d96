/*
 * Adds per-chunk progress to running totals held in shared LongRefs and forwards failure, finish
 * and updates to the download manager's current listener, if one is set.
 */
package app.networktest.viewmodel

import app.ui.common.progress.ProgressListener
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

class ProgressForwarder(
    private val downloadManager: NetworkDownloadManager,
    private val downloadedBytes: Ref.LongRef,
    private val totalBytes: Ref.LongRef,
) :
    ProgressListener {
    override fun onFailed(e: Throwable) {
        downloadManager.listener?.onFailed(e)
    }

    override fun onFinished(finished: Boolean) {
        downloadManager.listener?.onFinished(finished)
    }

    /**
     * Close is not passed on to the listener.
     */
    override fun onClose() = Unit

    override fun update(bytesRead: Long, contentLength: Long, done: Long) {
        downloadedBytes.element += bytesRead
        // A part's done value joins the total only on the call where bytesRead equals
        // contentLength.
        if (bytesRead == contentLength) totalBytes.element += done
        downloadManager.listener?.update(bytesRead, downloadedBytes.element, totalBytes.element)
    }
}
