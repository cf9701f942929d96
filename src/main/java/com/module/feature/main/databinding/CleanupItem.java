/*
 * Binds the search result layout by hand: the constructor finds the reload button, toolbar and web
 * view by id, and the binding overrides report no variables, no observed fields and no pending
 * work.
 */
package com.module.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class CleanupItem extends ViewDataBinding {
    public final View reloadButton;
    public final Toolbar toolbar;
    public final WebView webView;

    protected CleanupItem(View root) {
        // No binding component and zero local fields, so nothing is observed and onFieldChange has
        // nothing to handle.
        super(null, root, 0);
        this.reloadButton = root.findViewById(R.id.reload_button);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.webView = root.findViewById(R.id.web_view);
    }

    public static CleanupItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true and root is non-null, LayoutInflater returns root itself, so the
        // binding's root becomes the parent and the views are looked up beneath it.
        return new CleanupItem(inflater.inflate(R.layout.search_result_fragment, root, attachToRoot));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
