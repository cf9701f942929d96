/*
 * Binding for the landing news fragment that finds two frame containers and wraps the header
 * include, all in the constructor. Like the other scenes bindings, it has no variables, so the
 * overrides report nothing and do nothing.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class FragmentLandingNewsBinding extends ViewDataBinding {
    public final ScenesLandingHeaderIncludeBinding rlHeader;
    public final FrameLayout flContainer;
    public final FrameLayout vContainer;

    public FragmentLandingNewsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The header include is built on the fl_toolbar view. Since findViewById matches the view
        // itself, its flToolbar is that same view, and tlTitle is searched under it.
        this.rlHeader = new ScenesLandingHeaderIncludeBinding(bindingComponent, root.findViewById(R.id.fl_toolbar));
        this.flContainer = root.findViewById(R.id.fl_container);
        this.vContainer = root.findViewById(R.id.v_container);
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
