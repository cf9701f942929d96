/*
 * Binds a header layout with an action text, an animation view, a content background, a status
 * row, a title and a message text, plus an included header that has its own binding. The included
 * binding is built over the view in slot 4, passed to the CleanupHeaderBinding base and registered
 * as contained. Each lifecycle step is then forwarded to header: invalidateAll marks both dirty,
 * hasPendingBindings checks both, setLifecycleOwner gives both the same owner, and executeBindings
 * clears this flag then runs header's pending work.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.cleanup.module.databinding.CleanupHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class CleanupTencentCleanHeaderBinding extends CleanupHeaderBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.action_view, 1);
        VIEW_IDS.put(R.id.anim_view, 2);
        VIEW_IDS.put(R.id.content_bg, 3);
        VIEW_IDS.put(R.id.header, 4);
        VIEW_IDS.put(R.id.status_view, 5);
        VIEW_IDS.put(R.id.title_text, 6);
        VIEW_IDS.put(R.id.tv_message, 7);
    }

    private long dirtyFlags = -1L;

    public CleanupTencentCleanHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private CleanupTencentCleanHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (LottieAnimationView) bindings[2],
                (View) bindings[3],
                new CleanupIncludeHeaderBinding(bindingComponent, (View) bindings[4]),
                (LottieAnimationView) bindings[2],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        // Runs before the constructor's invalidateAll, so the rebind request header makes during
        // that call is routed through this binding.
        setContainedBinding(this.header);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Marks header dirty too, so one invalidateAll refreshes both layouts.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With this flag clear, work can still be pending in header, so its answer decides.
        return header.hasPendingBindings();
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(header);
    }
}
