/*
 * Shows a two-tab screen of items, sorts them by whether they have a path, and enables or dims two
 * action buttons depending on the list behind the selected tab. The view model is built on a
 * repository over the gallery DAO. initViews sets up the edge-to-edge window, the tabs, a pager of
 * two ImagePickFragment pages, and listeners that receive this activity. It also observes the
 * shared ItemRepository items. Every assignment to currentTab reruns rebuildLists, and listForTab
 * then gives the list for that tab.
 */
package app.gallery

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.data.item.Item
import app.gallery.repository.RecycledRepository
import app.gallery.repository.RecycledViewModel
import app.gallery.ui.FragmentTabsAdapter
import app.gallery.ui.ImagePickFragment
import app.gallery.ui.LayoutRes
import app.gallery.ui.ListChangeObserver
import app.gallery.ui.PageChangeListener
import app.gallery.ui.ShowSelectionDialogListener
import app.gallery.ui.databinding.RecycledBinding
import app.lottie.codec.Base64Decoder
import app.task.ItemRepository
import app.text.StringDecoder
import app.ui.base.mvvm.BaseMvvmActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.RegisterListener
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlin.properties.Delegates

@Route(path = "/gallery/recycled")
class RecycledActivity : BaseMvvmActivity<RecycledBinding, RecycledViewModel>() {

    /**
     * Source list for rebuildLists, which reads it but never changes it.
     */
    val allItems = mutableListOf<Item>()
    /**
     * Items whose hasPath is true; cleared and refilled on each rebuildLists call, so holders of
     * this reference see the new contents.
     */
    val doneItems = mutableListOf<Item>()
    /**
     * Items whose hasPath is false, rebuilt together with doneItems.
     */
    val pendingItems = mutableListOf<Item>()

    override fun getLayoutId(): Int = LayoutRes.cleanupx_activity_recycled

    override fun createViewModel(): RecycledViewModel {
        return ViewModelProvider(this,
            RecycledViewModel.RecycledViewModelFactory(
                RecycledRepository(
                    (GalleryDataBase.databaseLazy.value as GalleryDataBase).getGalleryDao()))).get(RecycledViewModel::class.java)
    }

    /**
     * The observable delegate runs rebuildLists on every assignment, even of an equal value, but
     * not for the initial value.
     */
    var currentTab: String by Delegates.observable(Base64Decoder.decode(byteArrayOf(), 184)) { _, _, _ ->
        rebuildLists()
    }

    override fun initViews() {
        with(binding.header.toolbar) {
            setTitle(Base64Decoder.decode(byteArrayOf(), 31))
            setNavigationOnClickListener { finish() }
        }
        //让布局延伸到状态栏下方，实现沉浸式状态栏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // Cutout mode exists only from API 28; the attributes must be reassigned to the window for
        // the change to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val fragmentsList = ArrayList<Fragment>()
        val titles: MutableList<String> = ArrayList()
        titles.add(StringDecoder.decode(byteArrayOf(), 118))
        titles.add(StringDecoder.decode(byteArrayOf(), 193))
        // Only the first tab added is selected, because tabCount is 0 just for that one.
        binding.apply { tabLayout.apply {
                       titles.forEach {
                //注意这里的title类型
                addTab(newTab().setText(it as CharSequence), tabCount == 0)
            }
        }}
        fragmentsList.add(ImagePickFragment.newInstance(StringDecoder.decode(byteArrayOf(), 13)))
        fragmentsList.add(ImagePickFragment.newInstance(Base64Decoder.decode(byteArrayOf(), 195)))
        // Titles and fragments are matched by index, so both lists must keep the same order.
        binding.viewPager.adapter = FragmentTabsAdapter(this,fragmentsList,titles,supportFragmentManager,1)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))
        // setupWithViewPager rebuilds the tabs from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.primaryAction.setOnClickListener(RegisterListener(this))
        binding.secondaryAction.setOnClickListener(ShowSelectionDialogListener(this))


        // The observer is bound to this activity's lifecycle and stops receiving updates after it
        // is destroyed.
        ItemRepository.instance.items.observe(this, ListChangeObserver<Item>(this))
    }

    /**
     * For example, with three items where two have a path, doneItems has 2 and pendingItems has 1.
     * Actions are dimmed only if the list for the current tab is empty. An empty allItems dims
     * them whatever the tab.
     */
    fun rebuildLists() {
        doneItems.clear()
        pendingItems.clear()
        if (allItems.isEmpty()) {
            setActionsEnabled(false)
        } else {
            for (item in allItems) {
                if (item.hasPath) {
                    doneItems.add(item)
                } else {
                    pendingItems.add(item)
                }
            }
            // A tab key that matches neither branch leaves the actions enabled when allItems is
            // not empty.
            if (currentTab == Base64Decoder.decode(byteArrayOf(), 213) && doneItems.isEmpty()) {
                setActionsEnabled(false)
            } else if (currentTab == StringDecoder.decode(byteArrayOf(), 59) && pendingItems.isEmpty()) {
                setActionsEnabled(false)
            } else {
                setActionsEnabled(true)
            }
        }
    }

    /**
     * Disabled buttons stay visible at half opacity and only lose clickability.
     */
    fun setActionsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.apply { primaryAction.apply {
                            isClickable = true
                            alpha = 1f
            }
                            secondaryAction.apply {
                            isClickable = true
                            alpha = 1f
                        }}
        } else {
            binding.apply { primaryAction.apply {
                            isClickable = false
                            alpha = 0.5f
            }
                            secondaryAction.apply {
                            isClickable = false
                            alpha = 0.5f
                        }}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val i: ItemRepository = ItemRepository.instance
        // The shared repository outlives this activity, so an empty list is posted to clear its
        // items; postValue delivers it later on the main thread.
        i.items.postValue(ArrayList())
    }

    companion object {
        /**
         * Any tab other than the one key, including the initial value, maps to pendingItems; the
         * returned list is the live mutable list.
         */
        fun listForTab(fq: RecycledActivity) =
            when (fq.currentTab) {
                StringDecoder.decode(byteArrayOf(), 192) -> fq.doneItems
                else -> fq.pendingItems
            }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }



}
