/*
 * Adapts two lambdas to the confirm callback: delete() runs deleteAction, while onCancel() runs
 * confirmAction.
 */
package app.gallery.ui

import app.cleanup.albumguide.RecycledConfirmFragment

class ActionPair(val deleteAction: () -> Unit, val confirmAction: () -> Unit) :
    RecycledConfirmFragment.ConfirmCallback {
    override fun delete() {
        deleteAction()
    }

    override fun onCancel() {
        confirmAction()
    }
}
