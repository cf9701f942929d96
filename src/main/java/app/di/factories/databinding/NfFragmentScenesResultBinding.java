/*
 * Binding for the nf_fragment_scenes_result layout. Unlike the classes with an abstract base, it
 * declares its three view fields itself: an animation, a detail text and a subtitle. The
 * constructor fills them from one mapBindings walk, and the static inflate and bind methods
 * produce instances through DataBindingUtil. No variables exist, so rebinding only clears the
 * dirty flag.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class NfFragmentScenesResultBinding extends ViewDataBinding {
    /**
     * Final fields are assigned in the private constructor after super() returns, from the mapped
     * array.
     */
    public final LottieAnimationView animationView;
    public final TextView detailText;
    public final TextView subtitleText;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Indexes 1 to 3 must match the casts in the private constructor; slot 0 is skipped.
        VIEW_IDS.put(R.id.animation_view, 1);
        VIEW_IDS.put(R.id.detail_text, 2);
        VIEW_IDS.put(R.id.subtitle_text, 3);
    }

    private long dirtyFlags = -1L;

    public NfFragmentScenesResultBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NfFragmentScenesResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view found under that id is not of the
        // expected type.
        this.animationView = (LottieAnimationView) bindings[1];
        this.detailText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        root.setTag(null);
        // Lets the library return this binding for the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static NfFragmentScenesResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.nf_fragment_scenes_result, root, attachToRoot);
    }

    public static NfFragmentScenesResultBinding bind(View view) {
        // The cast fails if the binding produced for this layout id is of another class.
        return (NfFragmentScenesResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nf_fragment_scenes_result);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, set at construction and by any later full invalidation.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag so hasPendingBindings returns false; no view is touched.
            dirtyFlags = 0L;
        }
    }
}
