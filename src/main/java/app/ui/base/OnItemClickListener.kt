/*
 * Gives BaseRecyclerAdapter's nested click listener a top-level name here.
 */
package app.ui.base

typealias OnItemClickListener<T> = BaseRecyclerAdapter.OnItemClickListener<T>
