// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library), which no
// registry here serves: the setters its callers use, each on the child view with that id.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun <T : View> getView(id: Int): T = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?): BaseViewHolder = apply { getView<TextView>(id).text = text }

    fun setBackgroundResource(id: Int, res: Int): BaseViewHolder = apply { getView<View>(id).setBackgroundResource(res) }

    fun setEnabled(id: Int, enabled: Boolean): BaseViewHolder = apply { getView<View>(id).isEnabled = enabled }

    fun setImageResource(id: Int, res: Int): BaseViewHolder = apply { getView<ImageView>(id).setImageResource(res) }
}
