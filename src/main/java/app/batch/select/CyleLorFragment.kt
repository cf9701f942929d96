/*
 * Shows media items in a three-column grid, sorted in one of four orders and split into age
 * groups, with optional full-width header rows. initData reads the arguments and then observes the
 * shared DetailViewModel. Each entities update stores the items and reruns applyFilter with mode
 * 1. applyFilter sorts, regroups by age, rebuilds displayItems and hands that list to the
 * MultiTypeAdapter. The header row callback checks a filter button and reruns applyFilter, while
 * SelectionStore changes refresh the count label and redraw the rows.
 */
package app.batch.select

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.cleanup.adapter.CategoryAdapter
import app.cleanup.adapter.CleanupMediaAdapter
import app.model3.Settings3
import app.selection.SelectionStore
import app.viewmodel.DetailViewModel
import app.main.cleanup.R
import app.main.cleanup.databinding.MediaCleanBinding
import app.data.parcel.ContentRecord
import app.model2.MediaItem
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.text.codec.impl.TextDecoder
import app.text.runtime.impl.RuntimeCalls
import common.strings.StringDecoder

/**
 * 媒体清理Fragment
 */
class CyleLorFragment : BaseBindingFragment<MediaCleanBinding, DetailViewModel>() {
    
    // 当前选择模式
    var selectionMode = false
    var items: List<MediaItem>? = null
    
    /**
     * Lazy, so both initView's span lookup and applyFilter share one adapter, created on first
     * use.
     */
    val adapter by lazy{
        MultiTypeAdapter().apply {
            register(Settings3::class.java, CategoryAdapter { _, item, _ ->
                val settings3 = item as Settings3
                val message = mBinding as MediaCleanBinding

                // Maps the header's count to a filter mode: 1→1, 2→2, 3→4, 4→8. Any other count
                // does nothing.
                when (settings3.count) {
                    1 -> {
                        message.mediaSwitch.check(R.id.allFilter)
                        applyFilter(this@CyleLorFragment, 1)
                    }
                    2 -> {
                        message.mediaSwitch.check(R.id.largeFilter)
                        applyFilter(this@CyleLorFragment, 2)
                    }
                    3 -> {
                        message.mediaSwitch.check(R.id.smallFilter)
                        applyFilter(this@CyleLorFragment, 4)
                    }
                    4 -> {
                        message.mediaSwitch.check(R.id.newFilter)
                        applyFilter(this@CyleLorFragment, 8)
                    }
                }

            })
            register(MediaItem::class.java, CleanupMediaAdapter { _ ->
            })
        }
    }

    var displayItems: ArrayList<Any> = arrayListOf()
    var selectedIds: ArrayList<Int> = arrayListOf()
    private var showHeaders: Boolean = true
    private val mediaItems: ArrayList<ContentRecord> = arrayListOf()

    // 当前配置
    private var mediaType: String = StringDecoder.decode(byteArrayOf(), 147)
    /**
     * Both getters return mediaType, as set in initData.
     */
    val mode: String get() = mediaType
    val type: String get() = mediaType

    class ItemHost(@JvmField val outer: CyleLorFragment)

    companion object {
        init {
            // 类加载时解码一次，结果不保留
            StringDecoder.decode(byteArrayOf(), 251)
            TextDecoder.decode(byteArrayOf(), 17)
            StringDecoder.decode(byteArrayOf(), 31)
            StringDecoder.decode(byteArrayOf(), 221)
            TextDecoder.decode(byteArrayOf(), 195)
        }

        fun requireBinding(fragment: CyleLorFragment) = fragment.mBinding

        /**
         * Delegates to the instance method, passing the fragment as both receiver and argument.
         */
        fun applyFilter(fragment: CyleLorFragment, mode: Int) = fragment.applyFilter(fragment, mode)
        
        /**
         * 创建Fragment实例
         * @param mediaType 媒体类型
         * @return CyleLorFragment实例
         */
        fun newInstance(
            ids: ArrayList<Int>,
            isCompress: Boolean,
            mediaType: String
        ): CyleLorFragment {
            // Packs the three arguments into a Bundle, which becomes the fragment's arguments.
            val bundle = Bundle().apply {
                putIntegerArrayList(TextDecoder.decode(byteArrayOf(), 6), ids)
                putBoolean(StringDecoder.decode(byteArrayOf(), 181), isCompress)
                putString(StringDecoder.decode(byteArrayOf(), 104), mediaType)
            }
            return CyleLorFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_media_clean
    }
    
    override fun getViewModel(): DetailViewModel {
       // Scoped to the activity, so fragments of the same activity share one DetailViewModel.
       return  ViewModelProvider(
            requireActivity(),
            DetailViewModel.DetailFactory()
        )[
            DetailViewModel::class.java
        ]
    }
    

    override fun initData() {
        // If the list is absent, the current list is kept only when the decoded key string is
        // empty. Otherwise it throws.
        selectedIds = arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 245))
            ?: selectedIds.takeIf { StringDecoder.decode(byteArrayOf(), 245).isEmpty() } ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 163))
        // Bundle.getBoolean yields false for a missing key, so true comes only from null
        // arguments.
        showHeaders = arguments?.getBoolean(TextDecoder.decode(byteArrayOf(), 111)) ?: true
        // The default covers a missing key. The elvis branch runs only when arguments is null.
        mediaType = arguments?.getString(
            TextDecoder.decode(byteArrayOf(), 110),
            StringDecoder.decode(byteArrayOf(), 78)
        ) ?: TextDecoder.decode(byteArrayOf(), 215)
        
        // The count label updates only in selection mode, but rows are always redrawn so their
        // selected state can change.
        SelectionStore.instance.selectionLive.observe(viewLifecycleOwner) { selected ->
            if (selectionMode) {
                (mBinding as MediaCleanBinding).selctCount.text =" ( ${selected.size})"
            }
            adapter.notifyDataSetChanged()
        }
        (mModel as DetailViewModel).positions.observe(viewLifecycleOwner, SelectionObserver2(this))
        (mModel as DetailViewModel).entities.observe(viewLifecycleOwner) {
            items = it?.items
            applyFilter(this@CyleLorFragment, 1)
        }
        (mModel as DetailViewModel).entities.value = (mModel as DetailViewModel).entity
        
        // If mediaType matches neither value, tipsText keeps its layout text.
        when (mediaType) {
            TextDecoder.decode(byteArrayOf(), 75) -> (mBinding as MediaCleanBinding).tipsText.text =
                StringDecoder.decode(byteArrayOf(), 25)
            StringDecoder.decode(byteArrayOf(), 139) -> (mBinding as MediaCleanBinding).tipsText.text =
                TextDecoder.decode(byteArrayOf(), 71)
        }
    }
    
    override fun initView() {
        val recyclerView = (mBinding as MediaCleanBinding).recyclerView
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup =object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Header rows span all 3 columns, and media items take one cell each.
                return if (adapter.items[position] is Settings3) 3 else 1
            }
        }
        recyclerView.layoutManager = layoutManager
        
        (mBinding as MediaCleanBinding).actionButton.setOnClickListener {
            // The button toggles by mode: selection mode clears the store, otherwise every loaded
            // item is added.
            if (selectionMode) {
              SelectionStore.instance
                    .clear()
            } else {
                SelectionStore.instance.addAll(items!!,false)
            }
        }
        
    }

    fun applyFilter(fragment: CyleLorFragment, mode: Int) {
       // Mode 1 sorts by start, newest first; 2 by end descending; 4 by end ascending; 8 by start
       // ascending. Other values keep the current order.
       when (mode) {
            1 -> fragment.items = fragment.items?.sortedByDescending { it.start }
            2 -> fragment.items = fragment.items?.sortedByDescending { it.end }
            4 -> fragment.items = fragment.items?.sortedBy { it.end }
            8 -> fragment.items = fragment.items?.sortedBy { it.start }
        }
        // 查询结果为空时才设置适配器
        if (RuntimeCalls.call(byteArrayOf(), 38, (fragment.mBinding as MediaCleanBinding).recyclerView) == null) {
            (fragment.mBinding as MediaCleanBinding).recyclerView.adapter = fragment.adapter
        }

        fragment.mediaItems.clear()
        // Buckets by time since start: under 7 days →1, under 30 →2, under 365 →3, else 4. For
        // example, 10 days is 864,000,000 ms, which falls in bucket 2.
        val group=fragment.items?.groupBy {
            val diff = System.currentTimeMillis() - it.start
            when {
                diff < 7L * 24 * 60 * 60 * 1000 -> 1
                diff < 30L * 24 * 60 * 60 * 1000 -> 2
                diff < 365L * 24 * 60 * 60 * 1000 -> 3
                else -> 4
            }

        }
        fragment.displayItems.clear()
        // groupBy keeps first-seen key order, so the group order follows the chosen sort.
        group?.forEach { (position, items) ->
            if (fragment.showHeaders) {
                // The header carries the bucket key and that bucket's items. When showHeaders is
                // false, only items are added.
                fragment.displayItems.add(Settings3(true,position,items))
            }
            fragment.displayItems.addAll(items)
        }
        // The adapter receives displayItems itself, so later clears and refills change what it
        // shows.
        fragment.adapter.items = fragment.displayItems
        fragment.adapter.notifyDataSetChanged()

    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
