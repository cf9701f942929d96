/*
 * Lists the shared view model's selected download items and keeps their order in step with the
 * sort options. Each selectedItems change rebuilds the adapter over that set and stores it under
 * key 1 in the view model's items map, where the uninstall click handler finds it. Changes to
 * checkedStatesLive call sortApps, which reorders the same set in place and refreshes the adapter.
 * onResume re-attaches a subtitle observer.
 */
package app.appmanager.size.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cleaner.app.core.cleanup.CleanupResources
import cleaner.app.core.cleanup.Ids
import app.cache.model.DownloadItem
import app.cleanup.appmanager.adapter.AppCleanupAdapter
import app.ui.state.SelectionState
import app.tracking2.EventLogger
import cleaner.util.strings.codec.bytes.ByteStringDecoder
import support.text.StringDecoder

class AppUsageFragment : Fragment() {

    /**
     * Activity-scoped, so the activity and other fragments reach this same instance; it is set in
     * onCreate and read from onActivityCreated onward.
     */
    internal lateinit var viewModel: SelectionState
    private var recyclerView: RecyclerView? = null

     private lateinit var adapter: AppCleanupAdapter
    private var apps: MutableSet<DownloadItem> = mutableSetOf()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lookup ends in !!, so onCreate throws if the host activity lacks any of these three
        // views.
        getActivity()?.findViewById<EditText>(Ids.search)!!
        getActivity()?.findViewById<TextView>(Ids.unInstall_btn_size)!!
        getActivity()?.findViewById<LinearLayout>(Ids.unInstall_btn)!!
        viewModel = ViewModelProvider(requireActivity()).get(SelectionState::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(CleanupResources.cleanup_item_app_manager_page_use_frequency, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.selectedItems.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                t as Set<DownloadItem>
                
                // The cast does not copy, so apps refers to the set held by selectedItems, and
                // sortApps later reorders that set itself.
                apps = viewModel.selectedItems.getValue() as MutableSet<DownloadItem>
                
                recyclerView = view?.findViewById<View?>(Ids.rv_appList) as RecyclerView?

                adapter = AppCleanupAdapter(
                    appItems = apps,
                    activity = requireActivity(),
                    showDate = false,
                )
                // Replaces the adapter under key 1 on every change; TabClickListener calls
                // uninstallSelected on this entry while this fragment is the current page.
                viewModel.items.put(1, adapter)
                

                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.setAdapter(adapter)
                adapter.notifyDataSetChanged()
                adapter.setListener(EmptyIntListener())                 
            }

        })

        viewModel.checkedStatesLive.observe(
            viewLifecycleOwner,
            object : Observer<Any?> {
                override fun onChanged(t: Any?) {
                    // A null map or a missing key counts as unchecked. Both keys are tested on
                    // their own, so when both are true both sorts run and the second decides the
                    // final order.
                    if (viewModel.checkedStatesLive.value?.get(1) ?: false) {
                        sortApps(this@AppUsageFragment, StringDecoder.decodeBytes(byteArrayOf(), 22))
                    }
                    if (viewModel.checkedStatesLive.value?.get(2) ?: false) {
                        sortApps(this@AppUsageFragment, StringDecoder.decodeBytes(byteArrayOf(), 41))
                    }
                }
            }
        )
    }

    /**
     * Needs adapter to be set already, meaning selectedItems has emitted at least once, or the
     * lateinit access throws. It acts on the passed fragment f, not this, and gives the adapter a
     * mutable copy of set.
     */
    fun bindApps(f: AppUsageFragment, set: Set<DownloadItem>) {
        val eventItem = ByteStringDecoder.decode(byteArrayOf(), 104)
        EventLogger.logItemShow(eventItem)
        f.adapter.updateItems(set.toMutableSet())
        f.adapter.setListener(NoOpIntListener())
    }

    override fun onResume(): Unit {
        super.onResume()
        // Removing first stops repeated resumes from stacking several ResumeObserver instances on
        // subtitle.
        viewModel.subtitle.removeObservers(viewLifecycleOwner)
        viewModel.subtitle.observe(
            viewLifecycleOwner, ResumeObserver(this)
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun sortApps(f: AppUsageFragment, s: String): Unit {
        // With no items nothing is reordered and the adapter is not notified.
        if (!f.apps.isEmpty()) {
            val str = s
            // the hash only preselects the branch; equals confirms the key
            when (str.hashCode()) {
                3089570 -> {
                    if (s == StringDecoder.decodeBytes(byteArrayOf(), 66)) {
                        ArrayList<Any?>()
                        // sortedWith returns a new list. Clearing apps and re-adding its elements
                        // changes the iteration order while keeping the same set object that
                        // appItems was given. The new order holds only if that set keeps insertion
                        // order.
                        val sortedCopy = f.apps.sortedWith(ByKeyComparator() as Comparator<DownloadItem>)
                        val copyOf = sortedCopy as MutableList<DownloadItem>
                        f.apps.clear()
                        f.apps.addAll(copyOf)
                        f.adapter.notifyDataSetChanged()
                    }
                }

                3739 -> {
                    if (s == StringDecoder.decodeBytes(byteArrayOf(), 26)) {
                        ArrayList<Any?>()
                        val sortedCopy = f.apps.sortedWith(SortByNameDesc() as Comparator<DownloadItem>)
                        val copyOf = sortedCopy as MutableList<DownloadItem>
                        f.apps.clear()
                        f.apps.addAll(copyOf)
                        f.adapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }
}
