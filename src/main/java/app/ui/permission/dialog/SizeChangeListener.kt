/*
 * Callback contract that receives a new width and height as two integers.
 */
package app.ui.permission.dialog

interface SizeChangeListener {
    fun onSizeChanged(width: Int, height: Int)
}
