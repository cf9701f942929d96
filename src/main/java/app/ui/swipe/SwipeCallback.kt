package app.ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Gesture Handling Utility:
 * Specialized logic to handle touch translation, rotation, and scaling feedback during swipe interactions.
 */

class SwipeCallback(
    private val onSwiped: (Int) -> Unit,
    private val onReset: () -> Unit
) : ItemTouchHelper.Callback() {

    override fun onChildDraw(c: Canvas, r: RecyclerView, v: RecyclerView.ViewHolder, x: Float, y: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val scale = abs(y) // Use vertical offset for scaling effect
        val holder = v.itemView
        
        holder.translationX = x
        holder.translationY = y
        holder.rotation = scale / 24
        
        // Subtle scaling on drag interaction
        if (scale < 500) {
            val scaleFactor = (1000 - scale) / 1000.0f
            holder.scaleX = scaleFactor
            holder.scaleY = scaleFactor
        }
    }

    override fun onSwiped(v: RecyclerView.ViewHolder, direction: Int) {
        val holder = v.itemView
        holder.rotation = 0f
        holder.scaleX = 1f
        holder.scaleY = 1f
        holder.translationX = 0f
        holder.translationY = 0f
        
        onReset.invoke()
        onSwiped.invoke(v.adapterPosition)
    }

    override fun interpolateOutOfBoundsScroll(r: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, l: Long) = 0
    override fun onMove(r: RecyclerView, v: RecyclerView.ViewHolder, t: RecyclerView.ViewHolder) = false
    
    override fun getSwipeThreshold(v: RecyclerView.ViewHolder): Float = 0.2f
    
    override fun getMovementFlags(r: RecyclerView, v: RecyclerView.ViewHolder): Int {
        // Raw flag mask; the swipe byte allows up, left and right
        return 3329
    }
}
