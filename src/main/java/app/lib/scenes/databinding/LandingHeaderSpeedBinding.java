/*
 * Finds four views of the speed landing header, a container, a Lottie animation, and title and
 * subtitle text, once in the constructor. The binding hooks are empty, so callers set the text and
 * play the animation through the fields themselves.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class LandingHeaderSpeedBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final LottieAnimationView animationView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Each field is null when root has no view with that id, since the lookups are not checked.
     */
    public LandingHeaderSpeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.animationView = root.findViewById(R.id.animation_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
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
