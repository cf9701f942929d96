/*
 * When run, makes showView visible and sets hideView to GONE, so hideView also gives up its layout
 * space.
 */
package app.clean.action

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

class ToggleViewsLambda(val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        TxCleanFragment.getCleanBinding(fragment).showView.visibility = View.VISIBLE
        TxCleanFragment.getCleanBinding(fragment).hideView.visibility = View.GONE
    }
}
