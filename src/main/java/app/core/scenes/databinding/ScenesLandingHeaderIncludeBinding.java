/*
 * Binding for the landing header include that finds its frame and toolbar under the given root. It
 * accepts no variables and has no observed fields, so every data binding override is a no-op.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScenesLandingHeaderIncludeBinding extends ViewDataBinding {
    public final FrameLayout flToolbar;
    public final Toolbar tlTitle;

    public ScenesLandingHeaderIncludeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // When FragmentLandingNewsBinding builds this, root is already the fl_toolbar view, so
        // this lookup returns root itself.
        this.flToolbar = root.findViewById(R.id.fl_toolbar);
        this.tlTitle = root.findViewById(R.id.tl_title);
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
