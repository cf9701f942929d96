/*
 * Binding for the security check scene. It builds child bindings for the title bar, header and
 * button sections, and finds its own animation and two text views. Each child binding shares the
 * parent's binding component and searches only within its section's root. Like the children, this
 * binding's data-binding hooks do nothing.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class ScenesFragmentSecurityCheckBinding extends ViewDataBinding {
    public final SecurityCheckTitleBinding titleBar;
    public final SecurityCheckHeaderBinding headerLayout;
    public final SecurityCheckButtonBinding buttonLayout;
    public final LottieAnimationView lottieView;
    public final TextView progressText;
    public final TextView countText;

    /**
     * root must contain toolbar_layout, header and button_layout, and each child is built on the
     * section view found under that id. The Lottie view is looked up under animation_view.
     */
    public ScenesFragmentSecurityCheckBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleBar = new SecurityCheckTitleBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        this.headerLayout = new SecurityCheckHeaderBinding(bindingComponent, root.findViewById(R.id.header));
        this.buttonLayout = new SecurityCheckButtonBinding(bindingComponent, root.findViewById(R.id.button_layout));
        this.lottieView = root.findViewById(R.id.animation_view);
        this.progressText = root.findViewById(R.id.progress_text);
        this.countText = root.findViewById(R.id.count_text);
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
