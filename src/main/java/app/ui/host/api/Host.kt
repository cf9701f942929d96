/*
 * Contract for a taggable container whose activity and parent may be absent.
 */
package app.ui.host.api

import android.app.Activity
import android.view.ViewGroup

interface Host {
    val activity: Activity?
    val parent: ViewGroup?
    fun setTag(tag: Any)
    fun matchesTag(tag: Any): Boolean
    fun reset()
}
