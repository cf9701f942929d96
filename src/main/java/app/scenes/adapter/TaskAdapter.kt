package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.config.model.TaskEntry
import app.scenes.holder.TaskViewHolder
import app.ui.base.mvvm.BaseBindingAdapter

class TaskAdapter : BaseBindingAdapter<TaskEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_task, parent, false)
        return TaskHolder(view)
    }

    inner class TaskHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(item: Any?) {
            val model = item as TaskEntry
            (binding as TaskViewHolder).name.text = model.name
            when (model.count) {
                2 -> {
                    (binding as TaskViewHolder).firstBadge.visibility = View.GONE
                    (binding as TaskViewHolder).secondBadge.visibility = View.VISIBLE
                }

                3 -> {
                    (binding as TaskViewHolder).firstBadge.visibility = View.VISIBLE
                    (binding as TaskViewHolder).secondBadge.visibility = View.GONE
                }

                else -> {
                    (binding as TaskViewHolder).firstBadge.visibility = View.GONE
                    (binding as TaskViewHolder).secondBadge.visibility = View.GONE
                }
            }
        }
    }
}
