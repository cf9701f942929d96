/*
 * Adds an image over a target view by placing it in the activity's content frame, with its
 * top-left corner at the target's centre and its size half the target's height. removeHintView
 * later detaches it from whatever parent holds it. The view that show returns is the one to pass
 * to removeHintView.
 */
package app.game.module.common.helper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.vellafen.vest.blue47wifi.R

/** Lays a hint mark over a view of the page and takes it away again. */
class HintViewHelper {

    fun show(root: View, target: View): View {
        val content = root.rootView.findViewById<ViewGroup>(android.R.id.content)
        val size = target.height / 2
        val rootPos = IntArray(2).also { content.getLocationInWindow(it) }
        val pos = IntArray(2).also { target.getLocationInWindow(it) }
        val hint = ImageView(root.context)
        hint.setImageResource(R.drawable.phrase_icon_hint)
        hint.layoutParams = FrameLayout.LayoutParams(size, size).apply {
            // The window position minus the content frame's window offset gives a position inside
            // the frame. For example, a 200 by 100 target at (300, 500) in a frame at (0, 80) puts
            // a 50 by 50 hint at margins (400, 470).
            leftMargin = pos[0] - rootPos[0] + target.width / 2
            topMargin = pos[1] - rootPos[1] + target.height / 2
        }
        content.addView(hint)
        return hint
    }

    fun removeHintView(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
