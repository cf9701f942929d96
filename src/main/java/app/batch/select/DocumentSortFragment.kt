package app.batch.select

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model2.MediaItem
import app.cache.util.FileUtils2
import com.cleaner.resources.CleanLayoutIds
import com.cleaner.resources.databinding.CleanBinding
import app.cleanup.adapter.CategoryAdapter
import app.cleanup.adapter.CleanupAdapter
import app.model3.Settings3
import app.selection.SelectionStore
import app.viewmodel.DetailViewModel
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.guard.text.codec.impl.TextDecoder
import shield.codec.StringDecoder

/**
 * 分类列表
 */
class DocumentSortFragment : BaseBindingFragment<CleanBinding, DetailViewModel>() {

    // 文档Ids
    var documentIds = ArrayList<Int>()
    // 文档列表
    var documents: List<MediaItem>? = null
    // 列表适配器
    val adapter: MultiTypeAdapter by lazy {
        // Each row class gets its own binder. Settings3 objects are drawn by CategoryAdapter, and
        // regroupDocuments adds them as bucket headers. MediaItem objects are drawn by
        // CleanupAdapter, so listItems can mix both kinds in one list.
        MultiTypeAdapter().apply {
            this.register(Settings3::class.java, CategoryAdapter(ListUpdateAction(this@DocumentSortFragment)))
            this.register(MediaItem::class.java, CleanupAdapter(FileOpenAction(this@DocumentSortFragment)))
        }
    }
    // 是否选择模式
    var selectMode = false
    // 是否显示头部
    private var showHeaders = true
    // 列表项目
    var listItems = ArrayList<Any>()


    override fun getLayoutId(): Int {
        return CleanLayoutIds.cleanup_fragment_document_sort_clean
    }

    override fun getViewModel(): DetailViewModel {
        // Scoping the ViewModelProvider to the activity lets this fragment share one
        // DetailViewModel with the activity and with other fragments of that activity.
        return ViewModelProvider(requireActivity(), DetailViewModel.DetailFactory()).get(DetailViewModel::class.java)
    }

    override fun initData() {
        // The id list from arguments replaces the empty default. If the list is absent, the elvis
        // chain keeps the default or throws NullPointerException, depending on the takeIf check.
        arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 204))?.apply {
            documentIds = this
        } ?: documentIds.takeIf { StringDecoder.decode(byteArrayOf(), 204).isEmpty() } ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 134))
        // The header flag falls back to true only when there are no arguments. Bundle.getBoolean
        // returns false for a key that is missing from an existing bundle.
        showHeaders = arguments?.getBoolean(TextDecoder.decode(byteArrayOf(), 215)) ?: true
        (mModel as DetailViewModel).apply {
            // The observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are not added twice when it is rebuilt. The apply block returns the
            // model, so entities is seeded from entity only after its observer is attached.
            positions.observe(viewLifecycleOwner, SelectionObserver<Int>(this@DocumentSortFragment))
            entities.observe(viewLifecycleOwner, CleanStateObserver<app.model2.ListItem>(this@DocumentSortFragment))
            SelectionStore.instance.selectionLive.observe(viewLifecycleOwner, SelectAllObserver<List<MediaItem>>(this@DocumentSortFragment))
        }.entities.value = (mModel as DetailViewModel).entity
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        (mBinding as CleanBinding).recyclerView.layoutManager = layoutManager
        (mBinding as CleanBinding).recyclerView.adapter = adapter
        (mBinding as CleanBinding).selectAllButton.setOnClickListener {
            // The button clears the shared SelectionStore in select mode and otherwise adds every
            // loaded document. documents must be set before the first tap, or the !! throws.
            if (selectMode) {
                SelectionStore.instance.clear()
            } else {
                SelectionStore.instance.addAll(documents!!, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // sort: 0 keeps the original order, 1/2/4/8 pick a sort order, 16..512 filter by file type
    fun regroupDocuments(sort: Int) {
        // grouped stays null when items is null, for example with an unlisted sort code such as 3
        // or with no documents. The list then stays empty after the clear below.
        var grouped: LinkedHashMap<Int, ArrayList<MediaItem>>? = null
        var items: List<MediaItem>? = null
        when (sort) {
            0 -> items = documents
            1 -> items = documents?.sortedWith(sizeDescComparator)
            2 -> items = documents?.sortedWith(ItemSizeComparator<Any>())
            4 -> items = documents?.sortedWith(ReverseItemSizeComparator<Any>())
            8 -> items = documents?.sortedWith(ItemOrderComparator<Any>())
            // Each filter keeps documents in their original order.
            16 -> items = documents?.filter { FileUtils2.isAudio(it.path) }
            32 -> items = documents?.filter { FileUtils2.isImage(it.path) }
            64 -> items = documents?.filter { FileUtils2.isVideo(it.path) }
            128 -> items = documents?.filter { FileUtils2.isApk(it.path) }
            256 -> items = documents?.filter { FileUtils2.isDocument(it.path) }
            512 -> items = documents?.filter { !FileUtils2.isAudio(it.path) && !FileUtils2.isImage(it.path) && !FileUtils2.isVideo(it.path) && !FileUtils2.isApk(it.path) && !FileUtils2.isVideo(it.path) && !FileUtils2.isDocument(it.path) }
        }

        // listItems is cleared in place and handed to the adapter again, so the adapter keeps
        // holding the same list object.
        listItems.clear()
        items?.apply {
            // A LinkedHashMap keeps buckets in the order they were first filled. After a size
            // sort, the headers follow the first item of each bucket, not the key order 1 to 4.
            grouped = LinkedHashMap<Int, ArrayList<MediaItem>>()
            for (file in this) {
                val date = file.start
                val now = System.currentTimeMillis()
                // Each file's age is measured against the current time. For a file started ten
                // days ago, the difference is 864,000,000 ms. That is not below 604,800,000 ms
                // (seven days) but is below 2,592,000,000 ms (thirty days), so the file lands in
                // bucket 2.
                val timeDifference = now - date
                when {
                    timeDifference < 7L * 24 * 60 * 60 * 1000 -> // Less than 7 days
                        grouped!!.getOrPut(1) { ArrayList() }.add(file)

                    timeDifference < 30L * 24 * 60 * 60 * 1000 -> // Between 7 and 30 days
                        grouped!!.getOrPut(2) { ArrayList() }.add(file)

                    timeDifference < 365L * 24 * 60 * 60 * 1000 -> // Between 30 and 365 days
                        grouped!!.getOrPut(3) { ArrayList() }.add(file)

                    else -> // More than 365 days
                        grouped!!.getOrPut(4) { ArrayList() }.add(file)
                }
            }
        }
        grouped?.apply {
            for (m in this) {
                if (showHeaders) {
                    // The header row carries the bucket key and that bucket's items, and it comes
                    // just before those items.
                    listItems.add(Settings3(true, m.key, m.value))
                }
                listItems.addAll(m.value)
            }
        }
        adapter.items = listItems
        // A full refresh redraws every row because no diff is computed.
        adapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * The ids and header flag go into the arguments bundle, which initData reads back. The
         * bundle is restored when the fragment is recreated.
         */
        fun newInstance(docIds: ArrayList<Int>, showHeader: Boolean): DocumentSortFragment {
            val args = Bundle().apply {
                putIntegerArrayList(TextDecoder.decode(byteArrayOf(), 243), docIds)
                putBoolean(StringDecoder.decode(byteArrayOf(), 166), showHeader)
            }
            val fragment = DocumentSortFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
