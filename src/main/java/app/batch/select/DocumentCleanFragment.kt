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

class DocumentCleanFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    private val tabs: MutableList<TxTab> = mutableListOf()
    private val tabHelper = TabHelper()
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(
            requireActivity(),
            DetailViewModel.Factory()
        ).get(DetailViewModel::class.java)
    private val binding: FragmentCleanBinding
        get() = mBinding as FragmentCleanBinding

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    // Items that carry a document uri are removed through the documents provider, others by path.
    private fun delete(item: MediaItem): Boolean {
        val uri = item.uri
        if (uri != null) {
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

        fragments.add(DocumentSortFragment.newInstance(tabHelper.firstTabCodes, true))
        fragments.add(DocumentSortFragment.newInstance(tabHelper.secondTabCodes, false))
        fragments.add(DocumentSortFragment.newInstance(tabHelper.thirdTabCodes, false))
        val viewPager = binding.viewPager
        val activity: FragmentActivity = requireActivity()
        viewPager.adapter = FragmentTabAdapter(fragments, activity.supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(DocumentPageChangeListener(this))
        binding.tabLayout.addOnTabSelectedListener(DocumentTabSelectedListener())
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val count = binding.viewPager.adapter?.count ?: 0

        tabs.add(
            tabHelper.createTab(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 253),
                tabHelper.firstTabOptions(
                    FirstTabFirstOptionListener(this),
                    FirstTabSecondOptionListener(this)
                )
            )
        )
        tabs.add(
            tabHelper.createTab(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 145),
                tabHelper.secondTabOptions(
                    SecondTabFirstOptionListener(this),
                    SecondTabSecondOptionListener(this)
                )
            )
        )
        tabs.add(
            tabHelper.createTab(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 146),
                tabHelper.thirdTabOptions(
                    ThirdTabFirstOptionListener(this),
                    ThirdTabSecondOptionListener(this),
                    ThirdTabThirdOptionListener(this),
                    ThirdTabFourthOptionListener(this),
                    ThirdTabFifthOptionListener(this),
                    ThirdTabSixthOptionListener(this)
                )
            )
        )
        for (i in 0 until count) {
            binding.tabLayout.getTabAt(i)?.setCustomView(tabs[i])
        }

        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 0
        binding.cleanButton.setOnClickListener(CleanClickListener(this))
        binding.selectAllButton.setOnClickListener(SelectAllClickListener(this))
    }

    override fun initData() {
        SelectionStore.instance.selectionLive.observe(
            this,
            EmptyStateObserver(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }


}
