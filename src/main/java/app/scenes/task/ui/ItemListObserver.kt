/*
 * Takes each new list from the view model, attaches the fragment's shared adapter to the
 * RecyclerView when the helper reports it has none, then puts the list into the adapter and
 * redraws it.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer
import app.core.databinding.FragmentScenesTaskBinding
import app.util.text.DecodeHelper

/**
 * 观察者类，用于监听事件列表的变化并更新RecyclerView的界面。
 */
class ItemListObserver(private val fragment: SceneTaskFragment) : Observer<List<Any>> {

    /**
     * 当事件列表发生变化时调用此方法。
     * @param t 新的事件列表
     */
    override fun onChanged(t: List<Any>) {
        val list: List<Any> = t

        // 获取Fragment的binding对象和Adapter对象
        val binding = fragment.binding as FragmentScenesTaskBinding
        val adapter = fragment.getAdapter()

        // 如果RecyclerView的Adapter为空，则设置它
        if (DecodeHelper.adapterOf(byteArrayOf(), 203, binding.recyclerView) == null) {
            val recyclerView = binding.recyclerView
            recyclerView.adapter = adapter
        }
        // 更新Adapter中的事件列表，并通知Adapter数据发生了变化
        adapter.items = list
        // This redraws every row because no per-item difference is computed; without it the
        // RecyclerView would keep showing the previous list.
        adapter.notifyDataSetChanged()
    }
}
