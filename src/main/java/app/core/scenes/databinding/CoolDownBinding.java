/*
 * Hand-written binding that looks up its views by id under the given root in the constructor and
 * wraps three included layouts in their own bindings. It has no variables or observed fields:
 * setVariable and onFieldChange return false, executeBindings does nothing, and nothing is ever
 * pending. So the views change only when code sets them directly.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class CoolDownBinding extends ViewDataBinding {
    public final CoolDownToolbarBinding toolbarLayout;
    public final CoolDownHeaderBinding header;
    public final ScenesTitleIncludeBinding titleLayout;
    public final LottieAnimationView animationView;
    public final TextView progressText;

    public CoolDownBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = new CoolDownToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        this.header = new CoolDownHeaderBinding(bindingComponent, root.findViewById(R.id.header));
        // findViewById matches the view itself. Passing the title_text view therefore makes the
        // include's titleText that same view.
        this.titleLayout = new ScenesTitleIncludeBinding(bindingComponent, root.findViewById(R.id.title_text));
        this.animationView = root.findViewById(R.id.animation_view);
        this.progressText = root.findViewById(R.id.progress_text);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false tells the caller this binding has no variable with that id.
     */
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
