/*
 * Packs a fixed activity, index and record into a no-argument function that runs
 * AdViewModel.performAction when invoked.
 */
package app.ad.action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.sync.model.SyncRecord

class LaunchAdLambda(
    private val viewModel: AdViewModel,
    private val activity: FragmentActivity,
    private val anchorView: View,
    private val index: Int,
    private val item: SyncRecord
) : () -> Unit {
    override fun invoke() {
        viewModel.performAction(activity, index, item)
    }
}
