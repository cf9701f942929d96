/*
 * Shows a full-screen, swipeable preview of an album's items and lets the user go back, share or
 * delete the current one. initData reads the starting item and the album id from intent bundles.
 * initViews then sets up the window, the pager, the click listeners and an observer on the view
 * model's items for that album. loadItems fills the pager off the main thread and jumps to the
 * starting item, while showSelectDialog wraps the item at currentIndex in a confirmation fragment.
 * Both companion helpers take the activity as an argument and read or write its public items,
 * currentIndex and adapter fields.
 */
package gallery.ui.preview

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.ui.base.mvvm.BaseMvvmActivity
import app.cleanup.gallery.BackClickListener
import app.cleanup.gallery.ItemClickListener
import app.cleanup.gallery.ObserverAdapter
import app.cleanup.gallery.PageChangeCallback
import app.cleanup.gallery.R
import app.cleanup.gallery.ShareClickListener
import app.cleanup.gallery.adapter.GalleryPreviewAdapter2
import app.data.item.Item
import app.cleanup.gallery.databinding.CleanupxActivityPreviewBinding
import app.cleanup.albumguide.RecycledConfirmFragment
import app.gallery.repository.RecycledRepository
import app.gallery.repository.RecycledViewModel
import app.gallery.ui.ActionPair
import app.gallery.ui.PreviewClickListener
import app.common.reflect.call.core.ReflectCalls
import app.common.text.codec.core.StringCodec
import app.list.adapter.TypeAdapter
import app.data.EventBroadcaster
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import support.strings.StringCipher

@Route(path = "/gallery/preview")
class PreviewActivity : BaseMvvmActivity<CleanupxActivityPreviewBinding, RecycledViewModel>() {

    companion object {

        init {
            StringCipher.decode(byteArrayOf(), 1)
            StringCipher.decode(byteArrayOf(), 112)
            StringCipher.decode(byteArrayOf(), 102)
        }

        /**
         * Loads the list on the IO dispatcher, then back on Main finds the starting item's
         * position, hands the list to the adapter and selects that page; it runs in GlobalScope,
         * so it is not tied to the activity's lifecycle.
         */
        fun loadItems(pen: PreviewActivity) {
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    pen.items = FilePlayerUtils.loadPreviewItem(
                        pen,
                        pen.albumId,
                        pen.item?.path
                    )
                }
                pen.currentIndex = pen.items.indexOf(pen.item)

                delay(20)
                pen.adapter.items = pen.items
                pen.adapter.notifyDataSetChanged()
                delay(20)

                // For index 0, a posted selection runs after the pending layout pass in addition
                // to the direct assignment below; other indexes get only the direct assignment.
                if (pen.currentIndex == 0) {
                    pen.binding.viewPager.post {
                        pen.binding.viewPager.currentItem = 0
                    }
                }

                pen.binding.viewPager.currentItem = pen.currentIndex
            }
        }

        /**
         * 对当前项显示确认对话框
         */
        fun showSelectDialog(
            pen: PreviewActivity,
            type: String,
            yesOp: () -> Unit,
            noOp: () -> Unit
        ) {
            // Only the single item at currentIndex goes into the dialog, and nothing is shown
            // while the list is empty.
            if (pen.items.isEmpty()) return
            val listSelect = mutableListOf<Item>()
            listSelect.add(pen.items[pen.currentIndex])
            val fragment = RecycledConfirmFragment.newInstance()
            fragment.setItems(listSelect, type)
            fragment.setConfirmCallback(ActionPair(yesOp, noOp))
            fragment.show(pen.supportFragmentManager, StringCodec.decode(byteArrayOf(), 116))
        }

    }

    var item: Item? = null
    /**
     * initViews reads albumId, so it must be assigned before initViews runs or the lateinit access
     * throws.
     */
    lateinit var albumId: String
    val adapter = TypeAdapter()

    var items = mutableListOf<Item>()
    var currentIndex = 0

    /**
     * Getting the view model through the activity's viewModelStore returns the same instance
     * across configuration changes.
     */
    override fun createViewModel(): RecycledViewModel {
        val repository = RecycledRepository(GalleryDataBase.getDatabase().getGalleryDao())
        val factory = RecycledViewModel.RecycledViewModelFactory(repository)
        val viewModel = ViewModelProvider(viewModelStore, factory).get(RecycledViewModel::class.java)
        return viewModel
    }

    override fun initViews() {
        window.statusBarColor = Color.TRANSPARENT
        ReflectCalls.invokeWithInt(
            byteArrayOf(),
            232,
            window.decorView,
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )

        // From API 28 on, the layout extends into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= 28) {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attrs
        }

        adapter.register(Item::class.java,
            GalleryPreviewAdapter2().also {
                it.onItemClickListener = ItemClickListener(this)

            }
        )

        // Keeps up to five pages on each side of the current one created.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
        binding.viewPager.adapter = adapter

        binding.backButton.setOnClickListener(BackClickListener(this))
        binding.deleteButton.setOnClickListener(PreviewClickListener(this))
        binding.shareButton.setOnClickListener(ShareClickListener(this))

        viewModel.selectItems(albumId).observe(this, ObserverAdapter(this))
    }

    override fun initData(bundle: Bundle?) {
        EventBroadcaster.reportError(StringCodec.decode(byteArrayOf(), 225))
        intent.getBundleExtra(StringCodec.decode(byteArrayOf(), 107))?.let {
            item = it.getParcelable(StringCipher.decode(byteArrayOf(), 243))
        }
        // When the bundle or the key is missing, the nullable toString yields the text "null"
        // instead of throwing.
        albumId = intent.getBundleExtra(StringCipher.decode(byteArrayOf(), 218))
            ?.getString(StringCodec.decode(byteArrayOf(), 249)).toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_activity_preview
    }

}
