/*
 * Callback that receives the integer index of the item a user selected.
 */
package app.lottery.listener

interface OnIndexSelectedListener {
    fun onItemSelected(index: Int)
}
