/*
 * Shows a three-column grid of items for one folder and lets the user select them. newInstance
 * puts the folder path into the arguments, and initData reads it to pick a title and to observe
 * the view model's items for that folder. Selection state is shared through ItemRepository's
 * LiveData list: each tap toggles one item there, and the header checkbox pushes the whole current
 * list to the repository. Observers are bound to the view lifecycle, so they stop receiving
 * updates once the fragment's view is destroyed.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.core.common.base.di.AppComponentHolder
import app.framework.core.common.base.widget.recycler.GridSpacingDecoration
import app.context.AppContexts
import app.ui.base.mvvm.BaseBindingFragment
import app.gallery.ui.adapter.ItemBinder
import app.data.item.Item
import app.gallery.ui.databinding.CleanupxFragmentRecycledBinding
import app.gallery.repository.RecycledViewModel
import app.task.ItemRepository
import app.protect.invoke.runtime.InstrumentInjector
import app.protect.strings.codec.core.TextDecoder
import app.widget.adapter.TypedItemAdapter
import lib.recycler.decoration.DecorationBuilder
import lib.strings.StringDecoder
import app.cleanup.gallery.R

class ImagePickFragment : BaseBindingFragment<CleanupxFragmentRecycledBinding, RecycledViewModel>() {
    /**
     * Set only in initData when arguments exist; without arguments the later
     * selectItems(folderPath) call hits an uninitialized lateinit and throws.
     */
    lateinit var folderPath: String
    /**
     * Header checkbox state, flipped on every checkbox tap and used to pick its background
     * drawable.
     */
    private var allSelected = false
    val adapter = TypedItemAdapter()
    val items: MutableList<Item> = ArrayList()
    private val pendingItems = ArrayList<Item>()
    override fun getLayoutId(): Int =
        R.layout.cleanupx_fragment_recycled

    override fun getViewModel(): RecycledViewModel =
        activityViewModels<RecycledViewModel>().value

    public override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key yields the empty-string default, so the title check below then sees an
            // empty path.
            val path: String = bundle.getString(StringDecoder.decodeBytes(byteArrayOf(), 222), "")
            folderPath = path
            // The same title goes to both the title and the subtitle views, chosen by whether the
            // path contains the decoded marker.
            val title = if (path.contains(StringDecoder.decodeBytes(byteArrayOf(), 47))) {
                TextDecoder.decode(byteArrayOf(), 30)
            } else {
                StringDecoder.decodeBytes(byteArrayOf(), 99)
            }
            mBinding.tvTitle.text = title
            mBinding.tvSubtitle.text = title
        }
        mModel.selectItems(folderPath).observe(viewLifecycleOwner, ItemsObserver<Item>(this))
        ItemRepository.instance.items.observe(viewLifecycleOwner, ItemsAdapterObserver(this))
    }

    public override fun initView() {
        // One binder serves every Item: a click opens the item through ItemClickNavigator, and a
        // select toggles it in the repository.
        adapter.register(Item::class, ItemBinder().apply {
            onItemClickListener = ItemClickNavigator(this@ImagePickFragment)
            onItemSelectListener = ItemSelectListener()
        })
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.recyclerView.layoutManager = layoutManager
        val space = DecorationBuilder(requireActivity(), 0)
        // Adding 0.5f before toInt rounds to the nearest pixel, e.g. density 1.33 gives 10.64 +
        // 0.5 = 11.14, which becomes 11px.
        val resources = AppComponentHolder.baseAppComponent.application().resources
        // 8dp grid spacing converted to pixels
        space.setDrawable(GridSpacingDecoration(
            (InstrumentInjector.getDisplayMetrics(byteArrayOf(), 40, resources).density * 8.0f + 0.5f).toInt()))
        mBinding.recyclerView.addItemDecoration(space)
        mBinding.recyclerView.adapter = adapter
        mBinding.checkbox.setOnClickListener {
            allSelected = !allSelected
            if (allSelected) {
                mBinding.checkbox.background = AppContexts.getResources()
                    .getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            } else {
                mBinding.checkbox.background = AppContexts.getResources()
                    .getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            }
            // The repository gets the inverse of the new state, so switching the checkbox to
            // selected passes false and switching it off passes true.
            ItemRepository.instance.updateItems(items, !allSelected)
        }
    }

    companion object {
        /**
         * Build the fragment through this method so the arguments bundle exists and initData can
         * set folderPath.
         */
        fun newInstance(folderPath: String): ImagePickFragment {
            val bundle = Bundle()
            bundle.putString(TextDecoder.decode(byteArrayOf(), 215), folderPath)
            val fragment = ImagePickFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
