/*
 * RecyclerView holder base; each subclass fills its item view from one data item in bindData.
 */
package app.ui.common.listener.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<T>(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
    abstract fun bindData(data: T)
}
