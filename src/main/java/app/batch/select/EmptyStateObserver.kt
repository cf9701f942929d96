/*
 * Each list the observer receives switches the host fragment's two action views between
 * half-transparent and unclickable, or opaque and clickable, with the binding fetched through
 * bindingOf on every change.
 */
package app.batch.select

import androidx.lifecycle.Observer

// Dims and disables both action views while the observed list is empty.
class EmptyStateObserver<T>(val host: DocumentCleanFragment) :
    Observer<Any> {

    override fun onChanged(it: Any) {
        // A value that is not a List makes this cast throw ClassCastException.
        if ((it as List<*>).isEmpty()) {
            DocumentCleanFragment.bindingOf(host).primaryAction.isClickable = false
            DocumentCleanFragment.bindingOf(host).primaryAction.alpha = .5f
            DocumentCleanFragment.bindingOf(host).secondaryAction.isClickable = false
            DocumentCleanFragment.bindingOf(host).secondaryAction.alpha = .5f
        } else {
            // Both branches set the same four properties, so the views follow only the latest
            // emission.
            DocumentCleanFragment.bindingOf(host).primaryAction.isClickable = true
            DocumentCleanFragment.bindingOf(host).primaryAction.alpha = 1f
            DocumentCleanFragment.bindingOf(host).secondaryAction.isClickable = true
            DocumentCleanFragment.bindingOf(host).secondaryAction.alpha = 1f
        }
    }
}
