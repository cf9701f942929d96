/*
 * A hand-written binding that finds a Toolbar and a Lottie animation view by id and wraps the
 * status_layout sub-view in the nested Status holder. All views are looked up once, in the
 * constructor. The binding holds no variables, so every override is a no-op or returns false, and
 * callers drive the views directly.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class ScenesFragmentNetworkCheckBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final LottieAnimationView animationView;
    public final Status statusLayout;

    public ScenesFragmentNetworkCheckBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.animationView = root.findViewById(R.id.animation_view);
        // Status looks up status_text inside this sub-view, so when status_layout is missing the
        // Status constructor throws a NullPointerException.
        this.statusLayout = new Status(root.findViewById(R.id.status_layout));
    }

    public static class Status {
        public final View root;
        public final TextView statusText;

        /**
         * Package-private, so only code in this package creates Status holders.
         */
        Status(View root) {
            this.root = root;
            this.statusText = root.findViewById(R.id.status_text);
        }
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
