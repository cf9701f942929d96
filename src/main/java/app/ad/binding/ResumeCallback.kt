package app.ad.binding

import app.model2.ActionConsumer
import app.model2.Result2
import app.ui.screen.host.model.MediaItem
import kotlin.coroutines.Continuation

// Resumes the waiting coroutine with the result handed to accept.
class ResumeCallback<T>(val continuation: Continuation<in Result2<List<MediaItem>>>) : ActionConsumer<Result2<List<MediaItem>>> {
    override fun accept(o: Result2<List<MediaItem>>) {
        val err = o
        continuation.resumeWith(kotlin.Result.success(err))
    }
}
