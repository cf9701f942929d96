/*
 * Forwards a row click to the adapter's listener as onItemChecked with the row position, and does
 * nothing while that listener is null.
 */
package app.cleanup.appmanager.adapter

import android.view.View

class PositionClickListener(
    private val owner: AppCleanupAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.listener?.let { listener ->
            listener.onItemChecked(position)
        }
    }
}
