/*
 * Abstract binding for the included news feed list layout: it holds the RecyclerView and its
 * SwipeRefreshLayout. The static methods create or attach the concrete binding through
 * DataBindingUtil for the nf__inc_news_feed_list layout.
 */
package app.news.feed.ui.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NfIncNewsFeedListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Subclasses pass in the views they have already found; this class only stores them.
     */
    protected NfIncNewsFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; root may be null only when
     * attachToRoot is false.
     */
    public static NfIncNewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf__inc_news_feed_list, root, attachToRoot);
    }

    /**
     * Binds a view that already exists; the view must have been inflated from
     * nf__inc_news_feed_list, since the cast relies on that layout.
     */
    public static NfIncNewsFeedListBinding bind(View view) {
        return (NfIncNewsFeedListBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf__inc_news_feed_list);
    }
}
