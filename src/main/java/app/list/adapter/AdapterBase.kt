/*
 * Fixes the generic AdapterBase to items of any type with plain RecyclerView view holders.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView

typealias AdapterBase = app.widget.recycler.AdapterBase<Any, RecyclerView.ViewHolder>
