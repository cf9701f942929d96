/*
 * Ignores every item it receives, so invoking it has no effect.
 */
package app.batch.select

import app.model2.MediaItem

object ClearSelectionAction : Function1<MediaItem, Unit> {


    override fun invoke(item: MediaItem) {
        // no-op
    }
}
