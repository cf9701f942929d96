/*
 * Declares one no-argument dismiss() operation for implementers to supply.
 */
package app.navigation

interface Dismissible {
    fun dismiss()
}
