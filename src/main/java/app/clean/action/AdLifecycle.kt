package app.clean.action

import app.module.junk.model.MediaItem
import app.junk.scan.DocumentDeleter

class AdLifecycle : DocumentDeleter.ResultCallback {
    // Progress updates are ignored.
    override fun onProgress(cleaned: Long, totalCleanedCache: List<MediaItem>) {}
}
