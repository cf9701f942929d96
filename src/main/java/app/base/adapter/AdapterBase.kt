package app.base.adapter

import androidx.recyclerview.widget.RecyclerView

/** List cell binder for items of any type. */
abstract class AdapterBase : app.widget.recycler.AdapterBase<Any, RecyclerView.ViewHolder>()
