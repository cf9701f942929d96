/*
 * Reacts to each observed value, which must be a Boolean or null or the cast fails. It shows the
 * fragment's tips panel and text when StringBuilderHelper.decodeFlag returns true for it, and
 * otherwise may hide the panel.
 */
package app.networktest.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.lottie.flag.StringBuilderHelper

class TaskVisibilityObserver<T>(private val holder: NetworkTestFragment) : Observer<T> {
    override fun onChanged(hidden: T) {
        if (StringBuilderHelper.decodeFlag(
                byteArrayOf(
                    -91,
                    -47
                ), 204, hidden as Boolean?
            )
        ) {
            holder.binding.tipsBinding.root.visibility = View.VISIBLE
            holder.binding.tipsBinding.tipsText.visibility = View.VISIBLE
        } else {
            // The panel becomes INVISIBLE, keeping its layout space, only while the tips text is
            // visible; otherwise nothing changes.
            if (holder.binding.tipsBinding.tipsText.visibility == View.VISIBLE) {
                holder.binding.tipsBinding.root.visibility = View.INVISIBLE
            }
        }
    }
}
