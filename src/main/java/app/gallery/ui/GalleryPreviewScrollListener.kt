/*
 * Scrolls the binding's previewRecycler at a reduced rate while a PREVIEW drag is under way. A
 * drag starting on the watched list sets the activity's drag mode to PREVIEW. Later scroll events
 * add dx to a shared counter. Once the counter's size exceeds the threshold, previewRecycler is
 * scrolled by the counter divided by the threshold. The Ref holders are passed in, so the counter,
 * threshold and remainder persist across calls.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import screen.gallery.home.GalleryActivity as TextViewHolder

class GalleryPreviewScrollListener(val gallery: TextViewHolder, val totalScrolled: Ref.IntRef, val threshold: Ref.FloatRef, val carry: Ref.FloatRef) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.drag = TextViewHolder.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Scroll events are ignored unless the current drag was marked PREVIEW.
        if (gallery.drag != TextViewHolder.GalleryDrag.PREVIEW) return

        // Once the accumulated distance passes the threshold, scroll by the scaled amount
        // and keep the fractional remainder for the next step.
        totalScrolled.element += dx
        if (Math.abs(totalScrolled.element).toFloat() > threshold.element) {
            // For example, a total of 30, a threshold of 20 and a carry of 0.4 give a move of 1.9.
            // That makes stepX 1, and the carry becomes 0.9. toInt truncates toward zero, so -1.9
            // steps -1.
            val move = totalScrolled.element / threshold.element + carry.element
            val stepX = move.toInt()
            carry.element = move - stepX
            gallery.getBinding().previewRecycler.scrollBy(stepX, 0)
            // The counter resets only after a step, so distance below the threshold keeps building
            // up.
            totalScrolled.element = 0
        }
    }
}
