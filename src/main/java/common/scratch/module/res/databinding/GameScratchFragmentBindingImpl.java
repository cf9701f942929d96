/*
 * Binds a view tree holding a container, a toolbar and an included layout whose own binding is
 * content. Because content is registered as a contained binding, each lifecycle step here also
 * reaches it. Invalidating, reporting pending work, running bindings and setting the lifecycle
 * owner act on both, and work is pending if either side is dirty.
 */
package common.scratch.module.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding;
import com.mc.cpyr.module_mirorio.databinding.ScratchLayoutMirorioBinding;
import com.vellafen.vest.blue47wifi.R;

public class GameScratchFragmentBindingImpl extends GameScratchFragmentMirorioBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The container id takes slot 0, so slots 0 to 2 hold all three entries and mapBindings
        // needs an array of 3.
        VIEW_IDS.put(R.id.container, 0);
        VIEW_IDS.put(R.id.content, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    private long dirtyFlags = -1L;

    public GameScratchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private GameScratchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // content is passed as a binding, not a view: bind builds it from the view in slot 1 and
        // the scratch layout id.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (ScratchLayoutMirorioBinding) bind(bindingComponent, (View) bindings[1], R.layout.scratch_layout_mirorio),
                (CommonHeaderToolbar) bindings[2]);
        // Makes this binding content's containing binding, so a rebind that content asks for is
        // routed through this one.
        setContainedBinding(this.content);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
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
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs content's pending bindings right after this one's flags are cleared, so the nested
        // views update in the same pass.
        executeBindingsOn(content);
    }
}
