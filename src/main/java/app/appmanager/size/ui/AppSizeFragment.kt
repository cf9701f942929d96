/*
 * Loads download items with their sizes in the background and keeps them in step with a
 * SelectionState view model shared across the activity. loadAppSizes scans on an io thread behind
 * a loading dialog and fills selectedApps. When the scan completes it publishes a filtered set to
 * viewModel.selectedItems, whose observer in onActivityCreated rebuilds the adapter, the count
 * label and the total-size label. Changes to checkedStatesLive reorder the list by name through
 * applySortKey. A receiver registered in onStart reloads the list on one package action and drops
 * a matching item on another.
 */
package app.appmanager.size.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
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
import app.cache.model.DownloadItem
import app.cache.model.DownloadScanner
import app.cleanup.CleanupResources
import app.cleanup.Ids
import app.cleanup.appmanager.adapter.AppCleanupAdapter
import app.context.AppContexts
import app.data.AppProxy
import app.kits.core.support.log.Logs
import app.strings.StringDecoder
import app.text.codec.TextDecoder
import app.tracking2.EventLogger
import app.ui.state.SelectionState
import broadcast.ActionReceiver
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AppSizeFragment : Fragment() {

    companion object {
        /**
         * Because this is 0, the when in the receiver always takes its 0 branch and reloads.
         */
        private const val NO_ACTION = 0
    }

    private lateinit var searchEdit: EditText
    private lateinit var softNumberView: TextView
    private lateinit var occupyView: TextView
    private lateinit var adapter: AppCleanupAdapter
    private var recyclerView: RecyclerView? = null
    internal lateinit var viewModel: SelectionState
    private var loadingDialog: AppManagerLoadingDialog? = null
    /**
     * Set after the first load in onActivityCreated, so onResume starts a load only if that never
     * happened.
     */
    private var hasLoaded = false
    /**
     * Each selectedItems change replaces this with the view model's own set, so later sorts and
     * removals act on that set object.
     */
    private var selectedApps = mutableSetOf<DownloadItem>()
    private lateinit var packageReceiver: PackageChangeReceiver

    /**
     * Ignores every value; it only gives viewModel.loading an observer bound to the view
     * lifecycle.
     */
    private object EmptyBooleanObserver : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {}
    }

    /**
     * Swallows scan errors, so a failed scan leaves the list as it was and the completion step
     * that publishes to the view model never runs.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    fun showItems(items: MutableSet<DownloadItem>) {
        val event = TextDecoder.decode(byteArrayOf(), 104)
        EventLogger.logItemShow(event)
        adapter.updateItems(items)
        adapter.setListener(NoOpIntListener())
    }

    /**
     * Reorders the set in place by sorting into a list, clearing the set and re-adding. The new
     * order holds only if the set keeps insertion order, as the LinkedHashSet from mutableSetOf
     * does. A key matching neither branch leaves the set unchanged.
     */
    fun sortItems(items: MutableSet<DownloadItem>, key: String) {
        if (items.isEmpty()) return
        when (key) {
            StringDecoder.decodeBytes(byteArrayOf(), 158) -> {
                val sortedItems = items.sortedWith(SortByNameDesc())
                items.clear()
                items.addAll(sortedItems)
            }
            TextDecoder.decode(byteArrayOf(), 194) -> {
                val sortedItems = items.sortedWith(SortByNameAsc())
                items.clear()
                items.addAll(sortedItems)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadAppSizes() {
        Logs.logInfo(TextDecoder.decode(byteArrayOf(), 130), TextDecoder.decode(byteArrayOf(), 165))
        // The body runs on the io scheduler. It emits the unpinned entries of
        // DownloadScanner.downloads once the scan is done.
        Observable.create(ObservableOnSubscribe<List<DownloadItem>> { emitter ->
            DownloadScanner.scanAllDownloadItems(requireContext())
            val context = requireContext()
            val downloads = DownloadScanner.downloads
            // scan again when nothing is cached yet
            if (downloads.isEmpty()) {
                DownloadScanner.scanAllDownloadItems(context)
            }
            // For example, 5 cached entries of which 2 are pinned emit a list of 3.
            emitter.onNext(downloads.values.filterNot { it.pinned }.toList())
            emitter.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Runs on the thread that calls subscribe. The dialog is built once and reused by
                // later loads.
                if (loadingDialog == null) {
                    loadingDialog = AppManagerLoadingDialog(requireContext())
                }
                loadingDialog?.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    // Clearing first makes a reused dialog start a fresh rotation instead of
                    // keeping a stale one.
                    loadingIcon.clearAnimation()
                    loadingIcon.startAnimation(rotateAnimation)
                    show()
                }
            }
            .doFinally {
                // doFinally sits above observeOn, so it may run on the io thread. Dismissal is
                // therefore posted to the UI thread and is skipped when the fragment has no
                // activity.
                activity?.runOnUiThread { loadingDialog?.dismiss() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                selectedApps.clear()
                selectedApps.addAll(list)
            }, ErrorConsumer) {
                // leave out this app itself and apps without a size
                viewModel.selectedItems.value = selectedApps.filterNot {
                    // Setting value fires the selectedItems observer. For example, 3 emitted items
                    // with one of size 0 publish a set of 2.
                    it.key == AppProxy.packageName || it.fileSize == 0L
                }.toMutableSet()
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of that activity share the same selection,
        // checked states and adapters.
        viewModel = ViewModelProvider(requireActivity()).get(SelectionState::class.java)
        viewModel.selectedItems.observe(viewLifecycleOwner) {
            // Throws if the LiveData value is null.
            selectedApps = viewModel.selectedItems.value!!
            recyclerView = view?.findViewById(Ids.rv_appList)
            // A new adapter is built on every change. Storing it in items[2] lets the receiver
            // notify whichever adapter is current.
            adapter = AppCleanupAdapter(selectedApps, requireActivity(), true)
            softNumberView.text = selectedApps.size.toString()
            occupyView.text =
                Formatter.formatShortFileSize(
                    AppContexts.getApplicationContext2(),
                    adapter.totalSize.toLong()
                )
            viewModel.items[2] = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            recyclerView?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setListener(NoOpIntListener())
            // Clears the checked map, then marks index 3, so the checkedStatesLive observer below
            // can apply the index-3 sort key.
            if (selectedApps.isNotEmpty()) {
                viewModel.checkedStatesLive.value?.clear()
                viewModel.setChecked(3, true)
            }
        }
        viewModel.checkedStatesLive.observe(viewLifecycleOwner) {
            // The two checks are independent. If both 3 and 4 are set, both sorts run and the
            // index-4 order wins.
            if (viewModel.checkedStatesLive.value?.get(3) == true) {
                applySortKey(StringDecoder.decodeBytes(byteArrayOf(), 221))
            }
            if (viewModel.checkedStatesLive.value?.get(4) == true) {
                applySortKey(TextDecoder.decode(byteArrayOf(), 82))
            }
        }
        viewModel.loading.observe(viewLifecycleOwner, EmptyBooleanObserver)
        // hasLoaded becomes true as soon as the load is started, not when it finishes.
        loadAppSizes()
        hasLoaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These views come from the host activity's layout, not this fragment's. Each !! throws if
        // there is no activity or the id is absent.
        searchEdit = activity?.findViewById(Ids.search)!!
        // The result is discarded, so this line only forces the !! check for that view.
        activity?.findViewById<TextView>(Ids.unInstall_btn_size)!!
        softNumberView = activity?.findViewById(Ids.soft_number)!!
        occupyView = activity?.findViewById(Ids.occupy)!!
        activity?.findViewById<TextView>(Ids.unInstall_btn_size)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            CleanupResources.cleanup_item_app_manager_page_app_size, container, false
        )
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(packageReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated resumes from stacking extra SubtitleObservers.
        viewModel.subtitle.removeObservers(viewLifecycleOwner)
        viewModel.subtitle.observe(viewLifecycleOwner, SubtitleObserver(this))
        if (!hasLoaded) {
            loadAppSizes()
        }
        // Clears the search text while the shared loading flag is true.
        if (viewModel.loading.value == true) {
            searchEdit.setText("")
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration happens once per fragment instance and is undone only in onDestroy, so a
        // stop followed by a start reuses it.
        if (::packageReceiver.isInitialized) return
        packageReceiver = PackageChangeReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(TextDecoder.decode(byteArrayOf(), 46))
        intentFilter.addAction(StringDecoder.decodeBytes(byteArrayOf(), 154))
        // With a data scheme set, only intents whose data URI uses this scheme reach the receiver.
        intentFilter.addDataScheme(StringDecoder.decodeBytes(byteArrayOf(), 33))
        requireContext().registerReceiver(packageReceiver, intentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // do nothing
    }

    /**
     * Works like sortItems but on selectedApps, and pushes the new order to the current adapter.
     */
    private fun applySortKey(key: String) {
        if (selectedApps.isEmpty()) return
        when (key) {
            TextDecoder.decode(byteArrayOf(), 249) -> {
                val sortedItems = selectedApps.sortedWith(SortByNameDesc())
                selectedApps.clear()
                selectedApps.addAll(sortedItems)
                adapter.updateItems(selectedApps)
            }
            TextDecoder.decode(byteArrayOf(), 116) -> {
                var sortedItems = selectedApps.sortedWith(SortByNameAsc())
                selectedApps.clear()
                selectedApps.addAll(sortedItems)
                adapter.updateItems(selectedApps)
            }
        }
    }

    private inner class PackageChangeReceiver : ActionReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)

            // The first action triggers a full rescan rather than an incremental update.
            if (intent != null && intent.action == StringDecoder.decodeBytes(byteArrayOf(), 179)) {
                val dataString = intent.dataString
                when (NO_ACTION) {
                    0 -> loadAppSizes()
                }
            }
            // The second action removes the item whose prefixed key equals the intent's data
            // string. It first clears that item's flag in flagsByName and recomputes the selected
            // size.
            if (intent != null && intent.action == StringDecoder.decodeBytes(byteArrayOf(), 229)) {
                val dataString = intent.dataString
                for (appInformation in selectedApps) {
                    if (StringDecoder.decodeBytes(byteArrayOf(), 22) + appInformation.key == dataString) {
                        viewModel.flagsByName[appInformation.key] = false
                        adapter.updateSelectedSize()
                        // Only the first match has its flag cleared, while removeIf below drops
                        // every match.
                        break
                    }
                }
                selectedApps.removeIf {
                    StringDecoder.decodeBytes(byteArrayOf(), 141) + it.key == dataString
                }
                // Refreshes the adapter, count and size labels the same way the selectedItems
                // observer does.
                adapter.updateItems(selectedApps)
                viewModel.items[2]?.notifyDataSetChanged()
                softNumberView.text = selectedApps.size.toString()
                occupyView.text = Formatter.formatShortFileSize(
                    AppContexts.getApplicationContext2(),
                    adapter.totalSize.toLong()
                )
            }
        }
    }
}
