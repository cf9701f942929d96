/*
 * Declares a callback with a single run method that takes and returns nothing.
 */
package ui.callback

interface Action {
    fun run()
}
