/*
 * Handles a click on a news item by opening it in NewsWebActivity with the item's getHeadline and
 * getTitle values, then telling the binder's listener, if one is present, that the item is
 * deselected. A VisibilityConsumer built from the same binder goes to the web activity, so the
 * listener can later get onSelect for the same item.
 */
package app.ad.binding;

import android.content.Context;
import android.view.View;

import app.news.NewsWebActivity;

import app.ui.screen.host.model.MediaItem;

import app.ui.screen.host.model.MediaItemListener;

import shared.text.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class AdClickListener implements View.OnClickListener {
    public final NewsRepository.NewsItemBinder binder;

    public AdClickListener(NewsRepository.NewsItemBinder newsItemBinder) {
        this.binder = newsItemBinder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Preconditions.checkNotNullParameter(this.binder, StringDecoder.decodeBytes(new byte[]{}, 8));
        Context context = this.binder.getContext();
        MediaItem item = this.binder.getItem();
        String title = item.getHeadline();
        String pageUrl = item.getTitle();
        // A null headline or title becomes an empty string, so the activity gets non-null text for
        // both arguments.
        NewsWebActivity.Companion.startActivity(context, title == null ? "" : title, pageUrl != null ? pageUrl : "", new VisibilityConsumer(this.binder));
        MediaItemListener value = (MediaItemListener) this.binder.getParamLazy().getValue();
        if (value != null) {
            value.onDeselect(this.binder.getContext(), this.binder.getItem());
        }
    }
}
