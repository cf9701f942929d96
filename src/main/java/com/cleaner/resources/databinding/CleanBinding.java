/*
 * Abstract binding that exposes a layout's count and empty text views, its footer and list
 * containers, its RecyclerView and its select-all image as public final fields.
 */
package com.cleaner.resources.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CleanBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView emptyView;
    public final LinearLayout footerView;
    public final LinearLayout listView;
    public final RecyclerView recyclerView;
    public final ImageView selectAllButton;

    /**
     * Every view is found by the caller and passed in; the fields are final, so each refers to the
     * same view for as long as the binding exists.
     */
    protected CleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView emptyView, LinearLayout footerView, LinearLayout listView, RecyclerView recyclerView, ImageView selectAllButton) {
        // The field count tells the ViewDataBinding base how many observable fields it has to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.emptyView = emptyView;
        this.footerView = footerView;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.selectAllButton = selectAllButton;
    }
}
