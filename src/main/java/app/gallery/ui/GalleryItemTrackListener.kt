/*
 * Singleton listener for the gallery layout manager; every item selection sends one decoded
 * message to EventBroadcaster through reportError.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import com.vellafen.gallery.view.GalleryLayoutManager

/**
 * Reports an event each time the gallery selects an item.
 */
object GalleryItemTrackListener : GalleryLayoutManager.OnPageChangeListener {

    override fun onPageSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // The message is decoded again on each selection, and recyclerView, itemView and position
        // are ignored, so every selection reports the same text.
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 126))
    }
}
