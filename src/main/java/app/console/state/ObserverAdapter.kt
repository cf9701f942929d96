/*
 * Builds console pages as fragments. A subclass supplies the binding, its RecyclerView and a
 * suspend function that builds the rows. Once the view exists, a coroutine tied to the view's
 * lifecycle works out each row's label and value in turn and hands the pairs to a private two-line
 * adapter. Splitter is a row kind whose label is read from its sequence only after nextPart has
 * run. ConsoleItem is a shorter name for a row.
 */
package app.console.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * A console page: a list of rows, each a label with a value that is worked out when the page opens.
 */
abstract class ObserverAdapter : Fragment() {

    abstract val recyclerView: RecyclerView

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract suspend fun buildConsoleItems(): ArrayList<ConsoleItem>

    /**
     * Appends with no check, so the same row added twice shows twice.
     */
    fun addItem(items: ArrayList<ConsoleItem>, item: ConsoleItem) {
        items.add(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = RowAdapter()
        // Keeps any layout manager the layout already sets, and supplies a vertical list only when
        // none is there.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = rows
        // Runs in the view's lifecycle scope, so the build stops if the view is destroyed. The
        // list stays empty until every row is ready, because row() is awaited for each item one
        // after another before the adapter is told of the change.
        viewLifecycleOwner.lifecycleScope.launch {
            rows.rows = buildConsoleItems().map { it.row() }
            rows.notifyDataSetChanged()
        }
    }

    /** One row of the console. */
    abstract class Stage {
        abstract suspend fun row(): Pair<CharSequence, CharSequence>
    }

    /** A row with a fixed label. */
    abstract class ValueStage(val title: CharSequence) : Stage() {
        abstract suspend fun transform(): CharSequence

        override suspend fun row(): Pair<CharSequence, CharSequence> = title to transform()
    }

    private class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Pair<CharSequence, CharSequence>> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = rows[position].second
        }

        override fun getItemCount(): Int = rows.size
    }
}

typealias ConsoleItem = ObserverAdapter.Stage

/** A row whose value is the next part taken off [sequence]; what is left of it is the label. */
abstract class Splitter(var sequence: CharSequence) : ObserverAdapter.Stage() {
    abstract suspend fun nextPart(): CharSequence

    /**
     * nextPart runs before sequence is read, so whatever nextPart leaves in sequence becomes the
     * label.
     */
    override suspend fun row(): Pair<CharSequence, CharSequence> {
        val part = nextPart()
        return sequence to part
    }

    companion object {
        val NONE: CharSequence = ""
    }
}
