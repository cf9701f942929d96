/*
 * Supplies a DocumentDeleter result callback whose progress hook does nothing.
 */
package app.clean.action

import app.model2.MediaItem
import app.junk.scan.DocumentDeleter

class AdLifecycle : DocumentDeleter.ResultCallback {
    // Progress updates are ignored.
    override fun onProgress(cleaned: Long, totalCleanedCache: MutableList<MediaItem>) {}
}
