/*
 * Binds a charging container layout with an animation, a percent text, a hint text and a settings
 * icon found by id. The same LottieAnimationView is passed for two superclass slots. A TimeTracker
 * can be set as the view model: setting it or invalidating raises flag bits and schedules a
 * rebind. executeBindings resets all bits without writing to any view.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.clock.TimeTracker;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class FileInfo extends com.lockscreen.charge.feature.core.databinding.LscLayoutBatChaKlContainerBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.anim_view, 1);
        VIEW_IDS.put(R.id.percent_text, 2);
        VIEW_IDS.put(R.id.hint_text, 3);
        VIEW_IDS.put(R.id.settings_icon, 4);
    }

    // 0x1 bindings, 0x2 viewModel
    private long dirtyFlags = -1L;

    public FileInfo(DataBindingComponent bindingComponent, View root) {
        // Five slots hold indexes 0 to 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private FileInfo(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is cast twice, so the first and third superclass fields refer to one
        // animation view.
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[1],
                (TextView) bindings[2],
                (LottieAnimationView) bindings[1],
                (TextView) bindings[3],
                (ImageView) bindings[4]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(TimeTracker viewModel) {
        // Stored into the superclass field before the flag changes, so the scheduled rebind sees
        // the new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            // From a clean state the flags become 0x2; if 0x1 is still pending the result is 0x3.
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 marks both the bindings bit and the viewModel bit.
            dirtyFlags = 0x3L;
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
        // The view model can be set only through setViewModel, because every id is rejected here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
