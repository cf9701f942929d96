/*
 * initViews reads the lateinit galleryBinding and viewModel, so initContentView and initData must
 * run before it. initViews wires the pager and strip adapters, their layout managers and scroll
 * listeners, then asks the view model for buckets; the buckets observer then requests the first
 * bucket's media. Removals queue through removals, and a REQUEST_REMOVE result reaches
 * refreshCallback once.
 */
package screen.gallery.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cleanup.gallery.adapter.GalleryItemAdapter
import app.cleanup.gallery.adapter.GalleryPreviewAdapter
import app.data.parcel.ContentRecord
import app.data.parcel.RequestOptions
import app.gallery.recycle.job.GalleryRemover
import app.gallery.repository.GalleryRepository
import app.gallery.repository.GalleryViewModel
import app.gallery.repository.GetBucketsCoroutine
import app.gallery.repository.GetMediaCoroutine
import app.gallery.ui.FinishClickListener
import app.gallery.ui.GalleryItemTrackListener
import app.gallery.ui.GalleryListObserver
import app.gallery.ui.GalleryPageTrackListener
import app.gallery.ui.GalleryPreviewScrollListener
import app.gallery.ui.ItemSelectLambda
import app.gallery.ui.LayoutRes
import app.gallery.ui.RemoveGalleryItemCoroutine
import app.gallery.ui.RemoveStatusHandler
import app.gallery.ui.SelectPageListener
import app.gallery.ui.SetDeleteDragLambda
import app.gallery.ui.ThumbnailScrollListener
import app.gallery.ui.binding.ObserverAdapter
import app.task.SerialQueue
import app.task.Task
import app.ui.base.BaseActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.gallery.bean.GalleryConstants
import com.vellafen.gallery.view.GalleryLayoutManager
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Media viewer: a pager over the album's pictures and videos with a strip of thumbnails below it;
 * the two follow each other, and the shown item can be moved to the recycle bin.
 */
class GalleryActivity : BaseActivity() {

    /**
     * Which list is driving the scroll; setPage and onItemRemoved put it back to NONE.
     */
    enum class GalleryDrag { NONE, THUMBNAIL, PREVIEW, DELETE }

    class MediaAdapter : MultiTypeAdapter() {
        /**
         * Java sees setItemList, since setItems would clash with the JVM setter of the adapter's
         * items property.
         */
        @JvmName("setItemList")
        fun setItems(list: List<Any>) {
            // Copied, so later changes to the caller's list don't reach the adapter.
            items = ArrayList(list)
        }

        fun submit(list: List<Any>) = setItems(list)
    }

    /**
     * Set in initContentView and initData; reading either earlier throws.
     */
    private lateinit var galleryBinding: ObserverAdapter
    private lateinit var viewModel: GalleryViewModel

    /**
     * The shown media; the delete button and rebuildLists read it, and galleryItems is its copy as
     * of the last rebuildLists.
     */
    val items = mutableListOf<ContentRecord>()
    val galleryItems = mutableListOf<ContentRecord>()
    val records = mutableListOf<ContentRecord>()
    var drag = GalleryDrag.NONE
    var pageLauncher: DialogFragment? = null
    /**
     * Handler for a pending removal's outcome, used at most once by onActivityResult.
     */
    var refreshCallback: ((GalleryConstants.RemoveStatus) -> Unit)? = null

    val thumbAdapter = MediaAdapter()
    val pagerAdapter = MediaAdapter()
    private val previewLayout by lazy { GalleryLayoutManager(this) }
    private val thumbLayout by lazy { GalleryLayoutManager(this) }
    private val removals = SerialQueue()

    val labelBinding: ObserverAdapter get() = galleryBinding

    fun getBinding() = galleryBinding

    fun getThumbnailAdapter() = thumbAdapter

    fun getPreviewAdapter() = pagerAdapter

    fun getThumbnailState() = thumbLayout

    override fun getLayoutId() = LayoutRes.cleanupx_activity_gallery

    override fun initContentView() {
        galleryBinding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // ViewModelProvider keeps one GalleryViewModel for this activity across configuration
        // changes; the factory builds it only when none exists.
        viewModel = ViewModelProvider(this, GalleryViewModel.GalleryViewModelFactory(GalleryRepository()))
            .get(GalleryViewModel::class.java)
    }

    override fun initViews() {
        val binding = galleryBinding
        pagerAdapter.register(ContentRecord::class.java, GalleryPreviewAdapter())
        thumbAdapter.register(ContentRecord::class.java, GalleryItemAdapter().also {
            it.onItemClickListener = SelectPageListener(this)
        })
        previewLayout.attach(binding.previewRecycler)
        previewLayout.onPageChangeListener = GalleryPageTrackListener
        binding.previewRecycler.adapter = pagerAdapter
        thumbLayout.attach(binding.thumbRecycler)
        thumbLayout.onPageChangeListener = GalleryItemTrackListener
        binding.thumbRecycler.adapter = thumbAdapter

        // The strip is this much narrower than the pager, so each follows the other at that ratio
        val ratio = Ref.FloatRef()
        // ratio and threshold are boxes that start at 0 and are filled in the post below; the
        // listeners hold the boxes, so they see the later values.
        binding.previewRecycler.addOnScrollListener(ThumbnailScrollListener(this, ratio, Ref.FloatRef()))
        val threshold = Ref.FloatRef()
        binding.thumbRecycler.addOnScrollListener(GalleryPreviewScrollListener(this, Ref.IntRef(), threshold, Ref.FloatRef()))
        // post runs after layout, when previewRecycler has its measured width.
        binding.root.post {
            val thumbWidth = resources.displayMetrics.density * THUMB_WIDTH_DP
            // coerceAtLeast(1) keeps the division finite while the width is 0. Example: density 3
            // gives 216 px thumbs; on a 1080 px pager, ratio and threshold become 0.2.
            val pageWidth = binding.previewRecycler.width.coerceAtLeast(1)
            ratio.element = thumbWidth / pageWidth
            threshold.element = thumbWidth / pageWidth
        }

        binding.backButton.setOnClickListener(FinishClickListener(this))
        binding.deleteButton.setOnClickListener {
            // Does nothing with no items; otherwise sets the delete drag, then selects the page
            // now shown.
            if (items.isNotEmpty()) {
                SetDeleteDragLambda(this).invoke()
                ItemSelectLambda(this).invoke(previewLayout.currentItem)
            }
        }
        // No media yet, so the button starts disabled at half opacity.
        refreshEmptyState()

        @Suppress("UNCHECKED_CAST")
        viewModel.mediaData.observe(this, GalleryListObserver<ContentRecord>(this) as Observer<List<ContentRecord>>)
        // Only the first bucket loads; an empty list loads nothing, and each new bucket list loads
        // again.
        viewModel.buckets.observe(this) { buckets -> buckets.firstOrNull()?.let { loadBucket(it) } }
        lifecycleScope.launch { GetBucketsCoroutine(viewModel, this@GalleryActivity).invoke() }
    }

    private fun loadBucket(bucket: RequestOptions) {
        lifecycleScope.launch {
            // Requests up to PAGE_SIZE items of the bucket from DEFAULT_OFFSET; lifecycleScope
            // cancels it when the activity is destroyed.
            GetMediaCoroutine(viewModel, this@GalleryActivity, bucket.name, GalleryViewModel.DEFAULT_OFFSET, PAGE_SIZE, bucket.token).invoke()
        }
    }

    fun rebuildLists() {
        galleryItems.clear()
        galleryItems.addAll(items)
        // Clamps the page after a removal: 5 items shown on page 4, one removed, gives page 3; no
        // items gives page 0. The strip follows.
        if (previewLayout.currentItem >= items.size) {
            previewLayout.currentItem = (items.size - 1).coerceAtLeast(0)
            thumbLayout.currentItem = previewLayout.currentItem
        }
        refreshEmptyState()
    }

    fun onItemRemoved() {
        rebuildLists()
        drag = GalleryDrag.NONE
    }

    fun refreshEmptyState() {
        galleryBinding.deleteButton.isEnabled = items.isNotEmpty()
        galleryBinding.deleteButton.alpha = if (items.isEmpty()) 0.5f else 1f
    }

    suspend fun removeGalleryItem(item: ContentRecord) {
        RemoveGalleryItemCoroutine(this, item).run()
    }

    fun scrollToPosition(position: Int) {
        // Both lists go to the same page so they stay matched.
        previewLayout.scrollToPage(galleryBinding.previewRecycler, position)
        thumbLayout.scrollToPage(galleryBinding.thumbRecycler, position)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REMOVE) {
            // Cleared before the call, so a handler that sets a new refreshCallback keeps it.
            // RESULT_OK gives REMOVED; any other code, cancel included, gives ERROR.
            val callback = refreshCallback ?: return
            refreshCallback = null
            callback(if (resultCode == RESULT_OK) GalleryConstants.RemoveStatus.REMOVED else GalleryConstants.RemoveStatus.ERROR)
        }
    }

    companion object {
        /**
         * PAGE_SIZE caps one media request; THUMB_WIDTH_DP is a thumbnail's width; REQUEST_REMOVE
         * is matched in onActivityResult.
         */
        const val PAGE_SIZE = 500
        const val THUMB_WIDTH_DP = 72f
        const val REQUEST_REMOVE = 100

        fun selectItem(activity: GalleryActivity, item: ContentRecord) {
            // Queues removal of item with a status handler for it; as a companion member it can
            // reach the private removals.
            activity.removals.enqueue(GalleryRemover(Task.Payload(item), activity, RemoveStatusHandler(activity, item)))
        }

        fun getPager(activity: GalleryActivity) = activity.previewLayout

        fun setPage(activity: GalleryActivity, position: Int) {
            // drag is NONE before either list moves.
            activity.drag = GalleryDrag.NONE
            activity.scrollToPosition(position)
        }
    }
}
