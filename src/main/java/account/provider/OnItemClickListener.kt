/*
 * Callback invoked with the clicked card and its row view.
 */
package account.provider

import android.view.View
import app.di.factories.BaseCard

interface OnItemClickListener {
    fun onItemClick(card: BaseCard, view: View)
}
