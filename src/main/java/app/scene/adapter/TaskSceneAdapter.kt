/*
 * Shows Command entries by name, each row with either a state icon or a progress bar.
 * TaskViewHolder caches the three views once per inflated row, and each bind picks which of the
 * icon and the bar is visible from the command's state.
 */
package app.scene.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cache.dao.Command
import app.di.factories.LayoutIds
import app.di.factories.ViewIds

import app.base.adapter.AdapterBase

/**
 * 任务列表适配器。
 */
class TaskSceneAdapter : AdapterBase() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf_item_scenes_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // This cast and the next throw ClassCastException unless the holder is from this adapter
        // and the item is a Command.
        holder as TaskViewHolder
        item as Command
        holder.nameView.text = item.name
        // 状态为 3 时显示状态图标，其余显示进度条
        when (item.state) {
            3 -> {
                holder.stateView.visibility = View.VISIBLE
                holder.progressView.visibility = View.GONE
            }
            2 -> {
                holder.stateView.visibility = View.GONE
                holder.progressView.visibility = View.VISIBLE
            }
            else -> {
                holder.stateView.visibility = View.GONE
                holder.progressView.visibility = View.VISIBLE
            }
        }
    }

    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(ViewIds.task_name_tv)
        val stateView: ImageView = view.findViewById(ViewIds.task_state_iv)
        val progressView: ProgressBar = view.findViewById(ViewIds.task_state_pb)
    }
}
