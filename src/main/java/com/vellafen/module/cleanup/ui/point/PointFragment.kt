/*
 * Screen that lists cleanup points. It gets a PointViewModel scoped to itself and sets up a
 * vertical list with dividers. It then observes the view model's menu list and fills a multi-type
 * adapter and a count label from each emission.
 */
package com.vellafen.module.cleanup.ui.point

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.config.model.SceneTag
import app.core.tools.cleanup.CleanupResources
import app.core.tools.cleanup.databinding.FragmentPointBinding
import app.cleanup.point.adapter.CleanupPointAdapter
import app.cleanup.point.menu.PointClickListener
import app.cleanup.point.menu.PointViewModel
import app.ui.base.mvvm.BaseBindingFragment
import codec.strings.StringDecoder

@Route(path = "/cl/fragment/point")
class PointFragment : BaseBindingFragment<FragmentPointBinding, PointViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val binding get() = this.mBinding
    private val adapter get() = adapterLazy.value
    /**
     * Built on first use. SceneTag items are bound by CleanupPointAdapter, whose clicks go to a
     * listener holding this fragment.
     */
    private val adapterLazy = lazy {
        MultiTypeAdapter().apply {
            register(SceneTag::class.java, CleanupPointAdapter().apply {
                onItemClickListener = PointClickListener(this@PointFragment)
            })
        }
    }

    override fun getLayoutId(): Int {
        return CleanupResources.cleanup_fragment_point
    }

    override fun getViewModel(): PointViewModel {
        return ViewModelProvider(this)[PointViewModel::class.java]
    }

    override fun initData() {
        // The observer is registered before getMenuList() so the loaded list is delivered. Each
        // emission reattaches the adapter, replaces all items and redraws the whole list.
        mModel.menuListData.observe(this) {
            this.binding.recyclerView.adapter = adapter
            adapter.items = it
            adapter.notifyDataSetChanged()
            //更新页面
            this.binding.countText.text = it.size.toString()
            // DEFAULT_INDEX is 0, so the hint text is set only for an empty list; for example,
            // size 0 shows a count of 0 plus the hint.
            if (it.size == DEFAULT_INDEX) this.binding.hintText.text = StringDecoder.decode(byteArrayOf(), 232)
        }
        mModel.getMenuList()
    }

    override fun initView() {
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 23))
        this.binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Replaces the default divider with the drawable from DividerDrawableFactory, drawn
        // between vertical rows.
        this.binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this.binding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            ).also { it.setDrawable(DividerDrawableFactory.invoke()) }
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
