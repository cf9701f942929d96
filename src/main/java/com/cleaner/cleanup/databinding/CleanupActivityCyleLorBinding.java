/*
 * Abstract binding for a cleanup activity layout; it keeps the action text view and the binding of
 * an included header layout in public final fields.
 */
package com.cleaner.cleanup.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.module.clean.bindings.CleanupIncludeHeaderBinding;

public abstract class CleanupActivityCyleLorBinding extends ViewDataBinding {
    public final TextView actionView;
    public final CleanupIncludeHeaderBinding header;

    protected CleanupActivityCyleLorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView, CleanupIncludeHeaderBinding header) {
        // The base class is given the root view, the binding component and the number of observed
        // fields, and the caller passes in the views already found.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.header = header;
    }
}
