/*
 * Binds a view tree with five id-matched views and a DialogViewModel set through setViewModel. Bit
 * 0x1 marks a new view model and bit 0x2 marks a full rebind. Both setters request a rebind, and
 * executeBindings clears every bit.
 */
package common.scratch.module.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import app.popup.model.DialogViewModel;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;
import com.mc.cpyr.module_mirorio.databinding.ScratchLayoutMirorioBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScratchLayoutBindingImpl extends ScratchLayoutMirorioBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.marquee_view, 1);
        VIEW_IDS.put(R.id.scratch_button, 2);
        VIEW_IDS.put(R.id.scratch_lottie, 3);
        VIEW_IDS.put(R.id.scratch_panel, 4);
        VIEW_IDS.put(R.id.sound_check_box, 5);
    }

    // 0x1 viewModel, 0x2 invalidate all
    private long dirtyFlags = -1L;

    public ScratchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    /**
     * Casting slot 1 to the generic MarqueeView<Object> is unchecked, because its type argument is
     * erased at runtime.
     */
    @SuppressWarnings("unchecked")
    private ScratchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MarqueeView<Object>) bindings[1],
                (ImageView) bindings[2],
                (LottieAnimationView) bindings[3],
                (ProgressBar) bindings[4],
                (CheckBox) bindings[5]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(DialogViewModel viewModel) {
        this.mViewModel = viewModel;
        // The lock keeps the 64-bit flag update whole if setViewModel runs on a different thread
        // from the one that clears it, since the JVM need not write a long atomically.
        synchronized (this) {
            // OR keeps a full-rebind mark that is already set: after construction the flags are
            // 0x2, and this makes them 0x3.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, leaving 0x2 as the only mark.
            dirtyFlags = 0x2L;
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
