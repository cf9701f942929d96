package app.di.factories

import android.view.View

/** Click listener — simple proxy that forwards item clicks to the NewsFeedFragment. */
class ClickForwarder(private val delegate: NewsFeedFragment) : CardAdapter.CardClickListener {

    override fun onCardClick(card: BaseCard, view: View?) {
        delegate.onItemClick(card, view)
    }
}
