/*
 * Hand-written binding for the tools fragment: the constructor finds the recycler view and builds
 * a header binding from the view with id header. No data is bound, so every override is empty or
 * returns false, and the root view is not tagged with this binding.
 */
package app.module.scenes.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class CleanupxFragmentToolsBinding extends ViewDataBinding {
    public final CleanupxIncludeHeaderBinding header;
    public final RecyclerView recyclerView;

    public CleanupxFragmentToolsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The header view must be present, because the nested binding runs its own findViewById
        // calls on it.
        this.header = new CleanupxIncludeHeaderBinding(bindingComponent, root.findViewById(R.id.header));
        this.recyclerView = root.findViewById(R.id.recycler_view);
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
