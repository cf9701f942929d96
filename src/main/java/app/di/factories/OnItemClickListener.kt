package app.di.factories

import android.view.View

/** Callback interface for handling clicks on a card. */
interface OnItemClickListener {
    fun onItemClick(card: BaseCard, view: View)
}
