/*
 * Hosts views in an activity's content frame, exposing that frame as the parent and clearing all
 * its children on reset.
 */
package app.ui.host.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.host.api.Host

class ActivityHost(private val hostActivity: Activity) : Host {


    override val activity: Activity
        get() = hostActivity


    /**
     * Null when the content view is not a ViewGroup, in which case reset does nothing.
     */
    override val parent: ViewGroup?
        get() {
            val contentView = hostActivity.findViewById<View>(android.R.id.content)
            return contentView as? ViewGroup
        }

    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun reset() {
        parent?.removeAllViews()
    }
}
