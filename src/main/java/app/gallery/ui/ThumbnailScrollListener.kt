/*
 * Mirrors thumbnail drags onto thumbRecycler, scaled by a ratio. Dragging the watched list sets
 * the drag mode to THUMBNAIL. Each scroll event then moves thumbRecycler by dx times the ratio,
 * keeping the fraction in carry. When that drag settles, the gallery scrolls to the thumbnail
 * state's position.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import screen.gallery.home.GalleryActivity as TextViewHolder

class ThumbnailScrollListener(val gallery: TextViewHolder, val ratio: Ref.FloatRef, val carry: Ref.FloatRef) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.drag = TextViewHolder.GalleryDrag.THUMBNAIL
        }
        // Snapping happens only when the settled scroll began as a thumbnail drag.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && gallery.drag == TextViewHolder.GalleryDrag.THUMBNAIL) {
            gallery.scrollToPosition(gallery.getThumbnailState().position)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (gallery.drag != TextViewHolder.GalleryDrag.THUMBNAIL) return

        // Scale the scroll distance by the ratio; the fractional part is carried to the next call.
        val move = dx * ratio.element + carry.element
        // For example, dx 7, ratio 0.5 and carry 0.3 give a move of 3.8. That makes the step 3 and
        // the new carry 0.8.
        val stepX = move.toInt()
        carry.element = move - stepX
        gallery.getBinding().thumbRecycler.scrollBy(stepX, 0)
    }
}
