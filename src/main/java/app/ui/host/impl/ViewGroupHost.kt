/*
 * Hosts views in a caller-supplied ViewGroup with no activity, and resets by making every child
 * visible instead of removing it.
 */
package app.ui.host.impl

import android.app.Activity
import android.view.ViewGroup
import app.ui.host.api.Host

class ViewGroupHost(private val group: ViewGroup) : Host {


    override val activity: Activity?
        get() = null


    override val parent: ViewGroup?
        get() = group

    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun reset() {
        // Sets visibility 0 (View.VISIBLE) on indices 0 through childCount minus one; with three
        // children it touches 0, 1 and 2 and returns once i2 reaches 3.
        var i = 0
        val childCount = group.childCount
        if (childCount > 0) {
            while (true) {
                val i2 = i + 1
                group.getChildAt(i).visibility = 0
                if (i2 >= childCount) {
                    return
                }
                i = i2
            }
        }
    }
}
