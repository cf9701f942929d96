/*
 * Inflates the splash_ad layout with a plain LayoutInflater and looks up its three views by id,
 * without data binding's view mapping. With a null component and no local fields, every binding
 * hook is empty: nothing is ever pending, no variable is accepted and no rebind does work.
 */
package app.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class SplashAdBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView imageView;
    public final FrameLayout adContainer;

    protected SplashAdBinding(View root) {
        super(null, root, 0);
        // findViewById yields null when the layout lacks an id, so any of these three fields may
        // be null.
        container = root.findViewById(R.id.container);
        imageView = root.findViewById(R.id.image_view);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static SplashAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SplashAdBinding(inflater.inflate(R.layout.splash_ad, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
