/*
 * Binding for the scenes animation fragment that finds the Lottie view, status text and a frame
 * container, and wraps three includes. All lookups happen once in the constructor. With no
 * variables or observed fields, every data binding override is empty or returns false, so the
 * views are driven only by direct calls.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScenesFragmentScenesAnimBinding extends ViewDataBinding {
    public final ScenesTitleIncludeBinding titleInclude;
    public final ScenesToolbarIncludeBinding toolbarInclude;
    public final ScenesHintIncludeBinding hintLayout;
    public final LottieAnimationView animationView;
    public final TextView statusText;
    public final FrameLayout fragmentContainer;

    public ScenesFragmentScenesAnimBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Passing the title_text view means the include's own lookup of title_text returns that
        // same view.
        this.titleInclude = new ScenesTitleIncludeBinding(bindingComponent, root.findViewById(R.id.title_text));
        this.toolbarInclude = new ScenesToolbarIncludeBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        this.hintLayout = new ScenesHintIncludeBinding(bindingComponent, root.findViewById(R.id.hint_layout));
        this.animationView = root.findViewById(R.id.animation_view);
        this.statusText = root.findViewById(R.id.status_text);
        // fragmentContainer is the view with id task_layout, the same id SceneIds exposes.
        this.fragmentContainer = root.findViewById(R.id.task_layout);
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
