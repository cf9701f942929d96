/*
 * Shows stored cleanup entries as groups the user can check or uncheck, and hands the checked
 * media items to a follow-up scene. initData reads a list of ListItem entries from SceneStore,
 * regroups their MediaItems by version into SceneState groups, and fills each group with one
 * Option per item title. It then fills the view model's junkGroups and calls updateState. The
 * observers set up in initObserver feed itemsLiveData into the MultiTypeAdapter and
 * totalSizeLiveData into the button label. Clicking the button collects the items of every enabled
 * Option.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base.mvvm.BaseBindingFragment
import app.model2.ListItem
import app.model2.MediaItem
import com.cleaner.ext.view.debounceClicks
import com.cleaner.scenes.R
import com.cleaner.scenes.databinding.CleanupFragmentJunkDetailBinding
import app.config.model.Option
import app.config.model.SceneState
import app.scenes.adapter.JunkDetailAdapter
import app.scenes.adapter.JunkDetailAdapter2 as JunkGroupAdapter
import app.scenes.ui.junk.GroupCheckListener
import app.scenes.ui.junk.ItemCheckListener
import app.scenes.ui.junk.JunkDetailViewModel
import app.scenes.ui.junk.JunkDetailViewModelFactory
import com.common.lib.core.storage.cache.SceneStore
import com.base.core.common.util.format.SizeFormatter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.support.lang.call.helper.CallHelper
import com.support.text.codec.strings.StringCodec
import oOOoOoO0.oOOO0oO0.ooOoooO_2

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseBindingFragment<CleanupFragmentJunkDetailBinding, JunkDetailViewModel>() {

    /**
     * Registers two row types. SceneState rows are bound by JunkGroupAdapter with an
     * ItemCheckListener, and Option rows are bound by JunkDetailAdapter with a GroupCheckListener.
     * The adapter is built on first access, which is inside the items observer.
     */
    val adapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()

        JunkGroupAdapter().also { it.onItemClickListener = ItemCheckListener(this) }
            .let { adapter.register(SceneState::class.java, it) }

        JunkDetailAdapter().also { it.onItemClickListener = GroupCheckListener(this) }
            .let { adapter.register(Option::class, it) }

        adapter
    }

    override fun getLayoutId(): Int =
        R.layout.cleanup_fragment_junk_detail

    /**
     * Scoped to this fragment's own viewModelStore, so the view model is not shared with the host
     * activity.
     */
    override fun getViewModel(): JunkDetailViewModel =
        ViewModelProvider(viewModelStore, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)

    /**
     * junkGroups is cleared before the stored list is checked. A missing or empty list therefore
     * leaves no groups and returns before updateState runs.
     */
    override fun initData() {
        activity?.title = ooOoooO_2.o0oOo0O0(byteArrayOf(), 68)

        val scenesStore = SceneStore.instance
        val key = ooOoooO_2.o0oOo0O0(byteArrayOf(), 140)
        val data = scenesStore.load(key)
        // Yields null when the stored value is not a MutableList; element types are not checked
        // because of erasure.
        val list = data as? MutableList<ListItem>
        mModel.also {
            val groups = it.junkGroups
            groups.clear()
            if (list.isNullOrEmpty()) return

            // Entries with null items contribute nothing. Example: items A (version 1, title X)
            // and B (version 2, title X) give two SceneState groups, each with one Option for X.
            list
                .flatMap { group ->
                    group.items ?: emptyList()
                }
                .groupBy { it.version }
                .map { group ->
                    val label = when (group.key) {
                        1 -> StringCodec.decode(byteArrayOf(), 37)
                        2 -> StringCodec.decode(byteArrayOf(), 33)
                        3 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 74)
                        4 -> StringCodec.decode(byteArrayOf(), 33)
                        else -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 148)
                    }

                    // The group's second constructor argument is the summed size of every item in
                    // this version group, computed by sumSize.
                    val duration = it.sumSize(group.value)
                    SceneState(label, duration, false, true)
                        .also { targetGroup ->

                            val arrayList: MutableList<Option> = mutableListOf()

                            val subGroupMap = group.value.groupBy { item ->
                                item.title
                            }
                            // Each title is attached to a copy of the first source entry whose subtitle matches it.
                            subGroupMap.forEach mapForEach@{
                                val title = it.key
                                val items = it.value
                                // A title that matches no entry's subtitle adds no Option to the
                                // group.
                                list.forEach listForEach@{ result ->
                                    if (title == result.subtitle) {
                                        val targetList: MutableList<MediaItem> = mutableListOf<MediaItem>()
                                        // The matching entry's items must be non-null here,
                                        // otherwise this line throws.
                                        targetList.addAll(result.items!!)
                                        val subGroup = ListItem(
                                            result.type,
                                            result.title,
                                            result.subtitle,
                                            result.icon,
                                            result.duration,
                                            result.action,
                                            targetList
                                        )
                                        // Replaces the copied list, so the Option carries only
                                        // this version's items with this title. In the example
                                        // above, the version 1 Option holds [A] and its duration
                                        // is A's size.
                                        subGroup.items = items as MutableList<MediaItem>
                                        subGroup.duration = mModel.sumSize(items)
                                        // The first argument is the enabled flag that the button
                                        // handler reads, so every Option starts enabled.
                                        arrayList.add(Option(true, subGroup, targetGroup))

                                        return@mapForEach
                                    }
                                }

                            }

                            targetGroup.items = arrayList

                            groups.add(targetGroup)
                        }
                }

            it.updateState()
        }
    }

    override fun initView() {
        mBinding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this.context)
        }

        // Saving and starting scene 10 happen only when at least one item is selected.
        // loadingLiveData is set to true in every case.
        mBinding.button.debounceClicks {
            mModel
                .also {
                    val context = this.requireContext()
                    val groups = it.junkGroups
                    val selected = groups
                        .mapNotNull {
                            it.items?.mapNotNull { option ->
                                if (option.enabled) option.kind
                                else null
                            }
                        }
                        .flatten()
                    // Example: two enabled Options with 3 and 2 items plus one disabled Option
                    // give 5 items in res.
                    val res = mutableListOf<MediaItem>()
                    selected.forEach {
                        it.items?.let { source ->
                            res.addAll(source)
                        }
                    }

                    if (res.isNotEmpty()) {
                        SceneStore.instance.save(ooOoooO_2.o0oOo0O0(byteArrayOf(), 193), res)
                        ScenesManager.instance().startScene(context, 10)
                    }

                    it.loadingLiveData.value = true
                }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed, not
        // the fragment.
        val owner = this.viewLifecycleOwner
        mModel.itemsLiveData.observe(owner, Observer {
            mBinding.recyclerView.apply {
                // The adapter is attached only when this resolve call returns null. After that,
                // the rows are replaced and fully rebound on every emission.
                if (CallHelper.resolve(byteArrayOf(), 56, this) == null) {
                    adapter = this@JunkDetailFragment.adapter
                }

                this@JunkDetailFragment.adapter.items = it
                this@JunkDetailFragment.adapter.notifyDataSetChanged()
            }
        })
        mModel.totalSizeLiveData.observe(owner, Observer {
            // The label is a fixed prefix followed by the formatted size and its unit.
            mBinding.button.text = StringCodec.decode(byteArrayOf(), 230) + SizeFormatter.instance.let { f -> f.formatSize(it) + f.formatUnit(it) }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // The decoded value is discarded.
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 217)
        }
    }
}
