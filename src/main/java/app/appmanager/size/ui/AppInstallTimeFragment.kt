/*
 * Shows a set of DownloadItem entries in a RecyclerView, fed by a SelectionState view model shared
 * through the activity. Each emission of selectedItems takes that set as appItems, builds a fresh
 * adapter and stores it in slot 3 of the view model's items. Entries 5 and 6 of checkedStatesLive
 * trigger re-sorting through the companion helpers. A PackageChangeReceiver, registered in onStart
 * and unregistered in onDestroy, removes items that match a broadcast's data string. The adapter
 * must exist, through a first selectedItems emission, before the receiver or the sort helpers
 * touch it.
 */
package app.appmanager.size.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.tools.appmanager.CleanupResources
import app.cleanup.tools.appmanager.Ids
import app.cache.model.DownloadItem
import app.cleanup.appmanager.adapter.AppCleanupAdapter
import app.ui.state.SelectionState
import app.tracking2.EventLogger
import app.lottie.codec.Base64Decoder
import broadcast.ActionReceiver
import java.util.function.Predicate
import shared.text.StringDecoder

class AppInstallTimeFragment:Fragment() {
    /**
     * Assigned only inside the selectedItems observer, so the receiver, submitItems and
     * sortAppList throw UninitializedPropertyAccessException if they run before the first
     * emission.
     */
    private lateinit var appAdapter: AppCleanupAdapter
    private lateinit var receiver: PackageChangeReceiver
    private lateinit var viewModel: SelectionState
    private var recyclerView: RecyclerView? = null
    /**
     * After the first emission this is the same set object as selectedItems.value, not a copy, so
     * removals and sorts here also change the view model's set.
     */
    private var appItems: MutableSet<DownloadItem> = mutableSetOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CleanupResources.cleanup_item_app_manager_page_install_time,container,false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.findViewById<EditText>(Ids.search)!!
        activity?.findViewById<TextView>(Ids.unInstall_btn_size)!!

    }
    inner class PackageChangeReceiver : ActionReceiver() {
        // Matches the item whose key, with the decoded prefix, equals the intent's data string
        inner class PackageMatchPredicate<T>(private val dataString: String?) : Predicate<Any?> {
            /**
             * The cast throws ClassCastException for anything that is not a DownloadItem, so only
             * a collection of DownloadItem may be filtered.
             */
            override fun test(o: Any?): Boolean {
                return StringDecoder.decodeBytes(byteArrayOf(),243) + (o as DownloadItem).key == dataString
            }
        }
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            if (intent != null) {
                when (intent.action) {
                    StringDecoder.decodeBytes(byteArrayOf(),87)-> {
                        // Drop the matching item and refresh both adapters
                        val dataString = intent.dataString
                        // Every matching item is removed, and a null dataString removes none,
                        // because the prefix plus key concatenation is never null.
                        appItems.removeIf(
                            PackageMatchPredicate<DownloadItem>(dataString)
                        )

                        // Slot 3 normally holds this same appAdapter, set in the selectedItems
                        // observer, so both calls reach one adapter unless another writer replaced
                        // the slot.
                        appAdapter.updateItems(appItems)
                        (viewModel.items[3])?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val owner = this.viewLifecycleOwner
        val context = requireActivity()
        viewModel = ViewModelProvider(context).get(SelectionState::class.java)
        // Rebuilds the adapter and layout manager on every emission rather than updating the old
        // adapter, then republishes it in slot 3.
        viewModel.selectedItems.observe(owner, Observer {
            appItems = viewModel.selectedItems.value!!
            recyclerView = view?.findViewById(Ids.rv_appList)
            appAdapter = AppCleanupAdapter(appItems, requireActivity(), true)
            viewModel.items[3] = appAdapter
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = appAdapter
            }
            appAdapter.setListener(NoOpIntListener())
        })
        viewModel.checkedStatesLive.observe(owner, Observer {
            // Both flags are read on every change. If entries 5 and 6 are both true, both sorts
            // run and the one for entry 6 decides the final order.
            val isAscSortChecked =viewModel.checkedStatesLive.value?.get(5) == true
            if (isAscSortChecked == true) {
                sortAppList(this,StringDecoder.decodeBytes(byteArrayOf(),13))
            }

            val isDescSortChecked = viewModel.checkedStatesLive.value?.get(6) == true
            if (isDescSortChecked == true) {
                sortAppList(this,StringDecoder.decodeBytes(byteArrayOf(),176))
            }

        })

    }
    override fun onStart() {
        super.onStart()
        // The receiver lives until onDestroy, so this guard stops a second registration when the
        // fragment is stopped and started again.
        if (::receiver.isInitialized) return
        receiver = PackageChangeReceiver()
        val filter = android.content.IntentFilter().apply {
            addAction(
                StringDecoder.decodeBytes(byteArrayOf(),174))
            addAction(
                StringDecoder.decodeBytes(byteArrayOf(),107))
                // With a data scheme added, the filter only accepts intents whose data uses that
                // scheme, which supplies the dataString the predicate compares.
                addDataScheme(Base64Decoder.decodeBase64(byteArrayOf(),68))
        }
        requireContext().registerReceiver(receiver, filter)//for PackageChangeReceiver
    }


    override fun onResume() {
        super.onResume()
        val searchListenr = SearchTextObserver(this)
        // Removing earlier observers first keeps exactly one SearchTextObserver attached. Without
        // it, each resume would add another one.
        viewModel.subtitle.removeObservers(viewLifecycleOwner)
        viewModel.subtitle.observe(viewLifecycleOwner, searchListenr)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDestroy() {
        (requireContext()).unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun submitItems(fragment: AppInstallTimeFragment, set: MutableSet<DownloadItem>) {
            EventLogger.logItemShow(Base64Decoder.decodeBase64(byteArrayOf(),104))
            fragment.appAdapter.updateItems(set)
            fragment.appAdapter.setListener(NoOpIntListener())
        }
        @JvmStatic
        fun getViewModel(fragment: AppInstallTimeFragment): SelectionState {
            // Throws if called before onActivityCreated has set viewModel.
            return fragment.viewModel
        }

        @JvmStatic
        fun sortAppList(binding: AppInstallTimeFragment, sortOrder: String?) {
            // An empty set, or a sortOrder matching neither case, including null, leaves the items
            // and adapter unchanged.
            if (binding.appItems.isNotEmpty()) {
                var sortedList:List<DownloadItem>?

                when (sortOrder) {
                    Base64Decoder.decodeBase64(byteArrayOf(),203) -> {
                        sortedList = java.util.ArrayList()
                        sortedList = binding.appItems.sortedWith(AscendingComparator())
                        sortedList = sortedList as MutableList<DownloadItem>
                        // sortedWith returned a new list, so clearing the set does not lose items.
                        // Re-adding keeps the sorted order only if the set keeps insertion order.
                        // For example, a set iterating c, a, b with a comparator placing a before
                        // b before c iterates a, b, c afterwards.
                        binding.appItems.clear()
                        binding.appItems.addAll(sortedList)
                        binding.appAdapter.updateItems(binding.appItems!!)
                    }
                    Base64Decoder.decodeBase64(byteArrayOf(),41) -> {
                        sortedList = java.util.ArrayList()
                        sortedList = binding.appItems.sortedWith(DescendingComparator())
                        sortedList = sortedList as MutableList<DownloadItem>
                        binding.appItems.clear()
                        binding.appItems.addAll(sortedList)
                        binding.appAdapter.updateItems(binding.appItems!!)
                    }
                }
            }
        }

        @JvmStatic
        fun sortItemSet(fragment: AppInstallTimeFragment, set: MutableSet<DownloadItem>, sortOrder: String?) {
            if (set.isNotEmpty()) {
                var sortedList:List<DownloadItem>?

                when (sortOrder) {
                    Base64Decoder.decodeBase64(byteArrayOf(),137) -> {
                        sortedList = java.util.ArrayList()
                        sortedList = set.sortedWith(SortByFieldDesc())
                        sortedList = sortedList as MutableList<DownloadItem>
                        set.clear()
                        set.addAll(sortedList)
                    }
                    Base64Decoder.decodeBase64(byteArrayOf(),80) -> {
                        sortedList = java.util.ArrayList()
                        sortedList = set.sortedWith(AscendingComparator())
                        sortedList = sortedList as MutableList<DownloadItem>
                        set.clear()
                        set.addAll(sortedList)
                    }
                }
            }
        }
    }

}
