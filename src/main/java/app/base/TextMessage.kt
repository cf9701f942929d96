/*
 * View state whose non-null text StateObserver logs and toasts.
 */
package app.base

class TextMessage(val text: String?) : ViewState()
