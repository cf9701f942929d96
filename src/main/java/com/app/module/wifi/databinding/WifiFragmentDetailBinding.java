/*
 * Abstract data binding for the Wi-Fi detail layout: an action Button, a RecyclerView, a divider
 * View and the binding of the included header, all fixed when it is constructed.
 */
package com.app.module.wifi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.module.common.databinding.IncludeHeaderBinding;

public abstract class WifiFragmentDetailBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final View divider;
    /**
     * This is a nested binding, so header views are reached through includeHeader rather than
     * directly on this class.
     */
    public final IncludeHeaderBinding includeHeader;

    protected WifiFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, RecyclerView recyclerView, View divider, IncludeHeaderBinding includeHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.includeHeader = includeHeader;
    }
}
