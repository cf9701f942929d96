/*
 * Builds each loading row in code as a full-width frame with a centred ProgressBar and wires its
 * click to the retry callback. onCreateViewHolder runs once per new holder and onBindViewHolder on
 * every bind, so the listener is set again on each bind and the latest one wins.
 */
package app.widget.loading.binder.indicator

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.widget.loading.model.Inicator
import com.drakeet.multitype.ItemViewBinder

/** Shows a spinner for the [Inicator] row; a click on it asks [retry] for the page again. */
class InicatorBinder(private val owner: LifecycleOwner, private val retry: Runnable) :
    ItemViewBinder<Inicator, InicatorBinder.Holder>() {

    class Holder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val frame = FrameLayout(parent.context)
        /**
         * RecyclerView.LayoutParams are needed because the frame is the item view itself; its
         * width fills the list and its height wraps the spinner.
         */
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        frame.addView(ProgressBar(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        return Holder(frame)
    }

    override fun onBindViewHolder(holder: Holder, item: Inicator) {
        // Clicks made while the owner is below STARTED, for example when it is stopped or
        // destroyed, are dropped, so retry only runs while the owner is started or resumed.
        holder.itemView.setOnClickListener { if (owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) retry.run() }
    }
}
