/*
 * Creates its own SwipeRefreshLayout, which the RecyclerView fills, and fills itself with that
 * layout. Pulling down goes to a RefreshListener and scrolling goes to a LoadMoreScrollListener,
 * each given this view, so the public flags and refreshCallback are what they can reach. The
 * adapter is kept here so a click listener can be attached to it later.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.pagelist.LoadMoreScrollListener;
import app.ui.pagelist.RefreshListener;
import lib.city.picker.core.kit.widget.recycler.listener.OnRecyclerItemClickListener;

/** A list under a pull-to-refresh layout that asks [refreshCallback] for a refresh or for more rows. */
public class RefreshRecyclerView extends FrameLayout {

    public interface RefreshCallback {
        void onRefresh();

        void onUpdate();
    }

    public final SwipeRefreshLayout recycler;
    public final RecyclerView recyclerView;
    public RefreshCallback refreshCallback;
    public View loadMoreFooter;
    public boolean loadingMore;
    public boolean refreshing;
    public boolean loadMoreEnabled = true;
    private SimpleBaseAdapter<?> adapter;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recycler.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Set up in the constructor, so both listeners exist before any adapter or callback does;
        // refreshCallback stays null until a caller sets it.
        recycler.setOnRefreshListener(new RefreshListener(this));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(SimpleBaseAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public SimpleBaseAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        // Does nothing when no adapter is set yet, so setAdapter has to come first. A later
        // setAdapter leaves the listener behind on the old adapter.
        if (adapter != null) adapter.clickHandler = listener;
    }
}
