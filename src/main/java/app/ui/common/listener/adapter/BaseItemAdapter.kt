package app.ui.common.listener.adapter

import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows all inflate the layout [layoutId]. */
abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder>(protected val layoutId: Int) :
    RecyclerView.Adapter<VH>()
