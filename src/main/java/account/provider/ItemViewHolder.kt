/*
 * Row holder that carries the item last bound to it, or null.
 */
package account.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var item: Any? = null
}
