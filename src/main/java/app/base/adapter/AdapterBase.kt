package app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** List cell binder for items of any type. */
abstract class AdapterBase : ItemViewBinder<Any, RecyclerView.ViewHolder>()
