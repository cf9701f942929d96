/*
 * Binding for a tip layout that finds one TextView by id and exposes it under two field names; it
 * declares no variables or observed fields, so every binding hook is a no-op and nothing is ever
 * reported pending.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class NetworkTestTipBinding extends ViewDataBinding {
    public final TextView tvTip;
    public final TextView tipsText;

    public NetworkTestTipBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvTip = root.findViewById(R.id.tv_tip);
        // Same view as tvTip, not a second lookup.
        this.tipsText = this.tvTip;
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
