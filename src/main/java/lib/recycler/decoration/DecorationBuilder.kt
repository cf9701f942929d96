/*
 * DecorationBuilder is another name for RecyclerView's DividerItemDecoration.
 */
package lib.recycler.decoration

typealias DecorationBuilder = androidx.recyclerview.widget.DividerItemDecoration
