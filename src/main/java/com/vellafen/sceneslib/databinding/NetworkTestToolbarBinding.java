/*
 * Binding that looks up a status-bar view and a Toolbar under the given root; with no variables or
 * observed fields its rebind hooks do nothing and setVariable rejects every id.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class NetworkTestToolbarBinding extends ViewDataBinding {
    public final View statusBar;
    public final Toolbar toolbar;

    public NetworkTestToolbarBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // Filled from the id toolbar_background; null if the root holds no such view.
        this.statusBar = root.findViewById(R.id.toolbar_background);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
