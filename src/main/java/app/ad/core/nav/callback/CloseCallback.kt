/*
 * Declares a single onClose method with no arguments and no result.
 */
package app.ad.core.nav.callback

interface CloseCallback {
    fun onClose()
}
