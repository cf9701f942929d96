package app.batch.select

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.vellafen.module.widget.TxTab
import app.core.base.di.dagger.holder.AppComponentHolder
import app.ui.popup.FragmentTabAdapter
import app.selection.SelectionStore
import app.ui.tabs.TabHelper
import app.viewmodel.DetailViewModel
import app.model2.MediaItem
import app.cache.util.FileUtils2
import app.module.cleanup.R
import app.module.cleanup.databinding.FragmentCleanBinding
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * Hosts three DocumentSortFragment pages in a view pager, each shown under a custom TxTab view
 * built by TabHelper; the action listeners receive this fragment and reach its binding and model
 * through the companion accessors.
 */
class DocumentCleanFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    /**
     * Index-aligned with the pager pages: the loop in initView reads tabs[i] for every adapter
     * position, so this list needs at least as many entries as there are pages.
     */
    private val tabs: MutableList<TxTab> = mutableListOf()
    private val tabHelper = TabHelper()
    /**
     * The provider is scoped to the activity, so every caller in that activity gets the same
     * DetailViewModel instance, which the cast in requireModel relies on.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(
            requireActivity(),
            DetailViewModel.DetailFactory()
        ).get(DetailViewModel::class.java)
    /**
     * Only valid once the base class has inflated the layout into mBinding.
     */
    private val binding: FragmentCleanBinding
        get() = mBinding as FragmentCleanBinding

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    // Items that carry a document uri are removed through the documents provider, others by path.
    fun delete(item: MediaItem): Boolean {
        val uri = item.source
        if (uri != null) {
            // Any exception, including a denied permission, becomes false, and a failed uri
            // deletion does not fall back to deleting by path.
            return try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.context().contentResolver,
                    uri
                )
            } catch (e: Exception) {
                false
            }
        }
        return FileUtils2.delete(item.path)
    }

    override fun initView() {
        val fragments: MutableList<Fragment> = mutableListOf()

        // Only the first page is created with the true flag.
        fragments.add(DocumentSortFragment.newInstance(tabHelper.getFirstTabCodes(), true))
        fragments.add(DocumentSortFragment.newInstance(tabHelper.getSecondTabCodes(), false))
        fragments.add(DocumentSortFragment.newInstance(tabHelper.getThirdTabCodes(), false))
        val viewPager = binding.viewPager
        val activity: FragmentActivity = requireActivity()
        // childFragmentManager nests the pages under this fragment's lifecycle.
        viewPager.adapter = FragmentTabAdapter(fragments, childFragmentManager)
        binding.viewPager.addOnPageChangeListener(DocumentPageChangeListener(this))
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Read after setupWithViewPager has created one tab per adapter page, so it is 3 here.
        val count = binding.viewPager.adapter?.count ?: 0

        tabs.add(
            tabHelper.createTab(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 253),
                tabHelper.buildTabItems(
                    Flag1Lambda(this),
                    Flag2Lambda(this)
                )
            )
        )
        tabs.add(
            tabHelper.createTab(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 145),
                tabHelper.buildAltTabItems(
                    Flag4Lambda(this),
                    ShowTipLambda(this)
                )
            )
        )
        // The third tab takes six option callbacks, all bound to this fragment.
        tabs.add(
            tabHelper.createTab(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 146),
                tabHelper.thirdTabOptions(
                    Flag16Lambda(this),
                    ImgCleanAction(this),
                    ConfigureLambda(this),
                    Flag128Lambda(this),
                    ShowWarnLambda(this),
                    Flag512Lambda(this)
                )
            )
        )
        // Custom views are set after setupWithViewPager, which rebuilds the tab list; a null tab
        // is skipped.
        for (i in 0 until count) {
            binding.tabLayout.getTabAt(i)?.setCustomView(tabs[i])
        }

        // A limit of 3 exceeds the two neighbours any page can have, so all three pages stay alive
        // while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 0
        binding.cleanButton.setOnClickListener(BatchDeleteClickListener(this))
        binding.selectAllButton.setOnClickListener(FileShareClickListener(this))
    }

    override fun initData() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        SelectionStore.instance.selectionLive.observe(
            viewLifecycleOwner,
            EmptyStateObserver<Any>(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_FLAG = 0

        /**
         * Accessors for the listener classes, which cannot reach the protected model or the
         * private binding directly.
         */
        fun requireModel(fragment: DocumentCleanFragment) = fragment.mModel as DetailViewModel

        fun bindingOf(fragment: DocumentCleanFragment) = fragment.binding
    }


}
