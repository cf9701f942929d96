/*
 * Shows a task screen with a title, an optional subtitle and a vertical list of task entries, all
 * driven by the task state of the activity-scoped ScenesViewModel. initView sets the list's layout
 * manager. Each non-null state then fills in the texts, attaches the adapter on first use and
 * replaces its items.
 */
package app.scenes.task

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.adapter.ClickedItem
import app.ui.base.mvvm.BaseBindingFragment
import app.main.scenes.ResourceIds
import app.main.scenes.databinding.TaskBinding
import app.config.model.TaskEntry
import app.scenes.adapter.TaskAdapter
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory

class TaskFragment : BaseBindingFragment<TaskBinding, ScenesViewModel>() {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    // 延迟加载
    private val adapterLazy = lazy {
        val adapter = ClickedItem()
        adapter.register(TaskEntry::class, TaskAdapter())
        adapter
    }

    override fun getLayoutId(): Int {
        return ResourceIds.scenes_fragment_task
    }

    override fun getViewModel(): ScenesViewModel {
        // Scoping to requireActivity shares one model instance with other fragments of the same
        // activity.
        return ViewModelProvider(requireActivity(), ViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun initObserver() {
        super.initObserver()
        mModel.taskStateLiveData.observe(viewLifecycleOwner) {
            // A null state is ignored, so the screen keeps what it last showed.
            it ?: return@observe
            val tab = DEFAULT_INDEX
            mBinding.titleView.text = it.title
            it.subtitle.apply {
                // An empty subtitle is hidden with GONE, so it takes no space.
                if (isEmpty()) {
                    mBinding.subtitleView.visibility = View.GONE
                } else {
                    mBinding.subtitleView.text = this
                    mBinding.subtitleView.visibility = View.VISIBLE
                }
            }

            val taskBeans = it.items
            // The adapter is attached once; later states reuse the same lazily built instance.
            if (mBinding.recyclerView.adapter == null)
                mBinding.recyclerView.adapter = getAdapter()

            // A null item list clears the rows instead of keeping stale ones.
            getAdapter().items = taskBeans ?: emptyList()
            // Refreshes the whole list, rebinding every row.
            getAdapter().notifyDataSetChanged()
        }
    }

    fun getAdapter() : ClickedItem {
        return adapterLazy.value
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
