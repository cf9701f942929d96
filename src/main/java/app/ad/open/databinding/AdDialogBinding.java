/*
 * A ViewDataBinding for the ad_dialog layout that only caches four views by id and takes no
 * variables: every binding hook is empty and each query answers false.
 */
package app.ad.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import app.ad.open.R;

public class AdDialogBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final View adBanner;
    public final View container;
    public final View button;

    protected AdDialogBinding(View root) {
        // No component and zero observed fields are passed, which matches onFieldChange never
        // reporting a change.
        super(null, root, 0);
        adContainer = root.findViewById(R.id.ad_container);
        adBanner = root.findViewById(R.id.ad_banner);
        container = root.findViewById(R.id.container);
        button = root.findViewById(R.id.button);
    }

    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent, the inflater returns the parent, which becomes
        // the binding root.
        return new AdDialogBinding(inflater.inflate(R.layout.ad_dialog, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is refused by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
