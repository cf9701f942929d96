/*
 * Holds the header layout and toolbar that findViewById finds in the given root; for an id absent
 * from that view tree, findViewById gives null. With no local fields and empty binding methods,
 * this binding never reports pending work, and callers change these views directly.
 */
package app.module.scenes.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class CleanupxIncludeHeaderBinding extends ViewDataBinding {
    public final View headerLayout;
    public final Toolbar toolbar;

    public CleanupxIncludeHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.headerLayout = root.findViewById(R.id.header_layout);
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
