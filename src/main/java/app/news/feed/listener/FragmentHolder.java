/*
 * Keeps a NewsFeedFragment reference as an AdapterListener, with no further behavior.
 */
package app.news.feed.listener;

import support.widget.list.adapter.AdapterListener;

public final class FragmentHolder implements AdapterListener {
    public final NewsFeedFragment fragment;

    public FragmentHolder(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
