/*
 * Anything that can hand back a Context, possibly null.
 */
package app.core.resources

import android.content.Context

interface ResourceValue {
    fun getContext(): Context?
}
