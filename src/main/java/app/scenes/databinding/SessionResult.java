/*
 * Binding for a result screen: a toolbar and an info block, each wrapped in its own binding, plus
 * a Lottie animation and a percent label, all resolved by id in the constructor. Nothing is bound
 * through variables, so callers fill the views directly.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.core.scenes.databinding.CoolDownToolbarBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class SessionResult extends ViewDataBinding {
    public final CoolDownToolbarBinding headerBar;
    public final SignalBoostInfoBinding infoBlock;
    public final LottieAnimationView animationView;
    public final TextView percentText;

    public SessionResult(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both nested bindings share this binding component and search for views only under their
        // own sub-root.
        this.headerBar = new CoolDownToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        // SignalBoostInfoBinding calls findViewById on the root it receives, so R.id.info_layout
        // must exist in this layout.
        this.infoBlock = new SignalBoostInfoBinding(bindingComponent, root.findViewById(R.id.info_layout));
        this.animationView = root.findViewById(R.id.animation_view);
        this.percentText = root.findViewById(R.id.percent_text);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False because nothing is bound lazily.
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
