/*
 * Builds the search screen: a text field whose keyboard action and search button send a query to
 * the activity-scoped SearchViewModel, and a wrapping list of hot-word chips filled from that same
 * view model. initLayout wires the listeners and the chip list. onActivityCreated binds the view
 * model, seeds the keyword from ArgsHolder and starts loading hot words. onFirstVisible focuses
 * the field and opens the keyboard. Every query is handed the hosting SearchActivity and is
 * dropped when the fragment sits in any other activity.
 */
package search.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import app.base.lib.core.arch.adapter.WifiApViewModel
import app.base.lib.core.arch.args.ArgsHolder
import com.common.core.lib.ui.data.Resource as LoadResult
import app.base.lib.core.arch.ui.BaseBindingFragment
import app.base.lib.core.arch.ui.HostActivity
import app.base.lib.core.arch.ui.ScreenSize
import app.base.lib.core.arch.view.drawable.SpaceDrawable
import app.model2.ActionConsumer
import app.feature.content.module.databinding.SearchingLayoutBinding
import app.search.page.SearchActivity
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class SearchFragment : BaseBindingFragment() {


    /**
     * Fetched lazily from the activity's ViewModelProvider, so this instance is shared with the
     * activity and its other fragments, and it is only created on first use after attachment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    /**
     * Adapter for the chip list; SearchQuery items are registered to SearchKeysAdapter in
     * initLayout before it is attached.
     */
    private val adapter = WifiApViewModel()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return SearchingLayoutBinding.inflate(
            inflater,
            container,
            false,
        )

    }
    override fun initLayout() {
        // Search when the keyboard's enter, search or done key is pressed
        (binding as SearchingLayoutBinding).searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, id: Int, event: KeyEvent?): Boolean {

                // IME_NULL covers a hardware enter key; all three actions go through searchBtn so
                // the keyboard and the button share one validation path.
                if (id == EditorInfo.IME_NULL || id == EditorInfo.IME_ACTION_SEARCH || id == EditorInfo.IME_ACTION_DONE) {
                    (binding as SearchingLayoutBinding).searchBtn.performClick()
                }

                // Returning true consumes every editor action, including ones not listed above, so
                // the field never falls back to default handling such as moving focus.
                return true
            }
        })

        (binding as SearchingLayoutBinding).btnBack.setOnClickListener {
            // Back only does something when the host is a HostActivity; in any other host the
            // click is ignored.
            val parentActivity = activity
            if (parentActivity is HostActivity) {
                parentActivity.showInitialFragment()
            }
        }
        (binding as SearchingLayoutBinding).searchBtn.setOnClickListener {
            // The keyword is trimmed and blank text becomes null, so "  cat " searches "cat" while
            // "   " or an unset value returns without searching.
            val keysWord = viewModel.keyword.value?.trim()?.ifEmpty { null } ?: return@setOnClickListener
            val searchActivity = activity as? SearchActivity ?: return@setOnClickListener
            viewModel.search(keysWord.toString(), searchActivity)
        }
        (binding as SearchingLayoutBinding).clearBtn.setOnClickListener {
            val searchActivity = activity as? SearchActivity ?: return@setOnClickListener
            // Clearing runs a search with an empty query rather than only emptying the field.
            viewModel.search("", searchActivity)
        }

        adapter.register(
            SearchQuery::class, SearchKeysAdapter(object : ActionConsumer<SearchQuery> {
                override fun accept(item: SearchQuery) {
                    val searchActivity = activity as? SearchActivity ?: return
                    // Tapping a chip searches its query directly, skipping the trim and blank
                    // check that the search button applies.
                    viewModel.search(item.query, searchActivity)
                }
            })
        )
        val historyRv = (binding as SearchingLayoutBinding).historyRv
        // Rows wrap so that chips of different widths flow onto new lines; the decoration puts
        // SpaceDrawable gaps of ScreenSize.dividerSize() between them.
        historyRv.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        historyRv.addItemDecoration(
            FlexboxItemDecoration(requireContext()).apply {
                setDrawable(SpaceDrawable(ScreenSize.dividerSize()))
            }
        )
        // Lets chips draw into the list's padding area instead of being cut off at its edge.
        historyRv.clipToPadding = false
        historyRv.adapter = adapter
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as SearchingLayoutBinding).searchVm = viewModel
        // The shared ArgsHolder is created if it is missing, so the non-null assertion below
        // cannot fail.
        if (ArgsHolder.instance == null) {
            ArgsHolder.instance = ArgsHolder()
        }
        val args = ArgsHolder.instance!!
        // The stored value is only used when it is a non-empty CharSequence, and in that case it
        // overwrites the view model's keyword.
        val key = (args.get(ooOoooO_2.o0oOo0O0(byteArrayOf(), 208)) as? CharSequence)
            ?.takeIf { it.isNotEmpty() }
        if (key != null) {
            viewModel.keyword.value = key
        }
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; only
        // Success replaces the chips, while Loading and Error keep whatever list is already shown.
        viewModel.mutableHotwords.observe(viewLifecycleOwner, object : Observer<LoadResult<List<HotwordItem>>> {
            override fun onChanged(result: LoadResult<List<HotwordItem>>) {
                when (result) {
                    is LoadResult.Success -> {
                        @Suppress("UNCHECKED_CAST") val list =
                            result.data as List<SearchQuery>
                        adapter.setItems(list)
                    }
                    is LoadResult.Loading -> Unit
                    is LoadResult.Error -> Unit
                }
            }
        })
        // Launched in the view model's scope, so the load is not cancelled when the fragment's
        // view goes away.
        viewModel.viewModelScope.launch { viewModel.loadHotwords() }


    }
    override fun onFirstVisible() {
        super.onFirstVisible()
        (binding as SearchingLayoutBinding).searchInput.post {
            val length = (binding as SearchingLayoutBinding).searchInput.text?.length ?: 0
            if (length > 0) {
                (binding as SearchingLayoutBinding).searchInput.setSelection(length)
            }
            (binding as SearchingLayoutBinding).searchInput.requestFocus()
            val inputMethodManager =
                (binding as SearchingLayoutBinding).searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput((binding as SearchingLayoutBinding).searchInput, 0)

        }
    }
    companion object {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
