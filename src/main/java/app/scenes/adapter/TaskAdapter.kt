/*
 * Shows task entries as rows that have a name and at most one of two badges, chosen from each
 * entry's count.
 */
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

    inner class TaskHolder(itemView: View) : BindingViewHolder<TaskEntry, TaskViewHolder>(itemView) {
        override fun bindData(item: TaskEntry?) {
            // A null item fails this cast with an exception.
            val model = item as TaskEntry
            mBinding.name.text = model.name
            // Every branch sets both badges, because a recycled holder would otherwise keep the
            // previous row's visibility. A count of 2 shows only the second badge and 3 shows only
            // the first, while any other count, such as 0 or 5, hides both.
            when (model.count) {
                2 -> {
                    mBinding.firstBadge.visibility = View.GONE
                    mBinding.secondBadge.visibility = View.VISIBLE
                }

                3 -> {
                    mBinding.firstBadge.visibility = View.VISIBLE
                    mBinding.secondBadge.visibility = View.GONE
                }

                else -> {
                    mBinding.firstBadge.visibility = View.GONE
                    mBinding.secondBadge.visibility = View.GONE
                }
            }
        }
    }
}
