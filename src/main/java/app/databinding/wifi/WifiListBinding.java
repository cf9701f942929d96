/*
 * Binds a layout with a title text, a content text and an included button layout, and has no
 * variables of its own. The included IncludeButtonBinding comes from slot 1 of mapBindings and is
 * attached as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it, so its state is driven by this parent.
 */
package app.databinding.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.module.feature.wifi.Layouts;
import app.module.feature.wifi.ViewIds;

public class WifiListBinding extends AbstractWifiListBinding {

    public static final ViewDataBinding.IncludedLayouts viewIndexMap;
    public static final SparseIntArray viewIdMap;

    static {
        // Four slots, matching the count given to mapBindings; the include sits under the root at
        // index 0 and uses the wifi_include_btn layout.
        viewIndexMap = new ViewDataBinding.IncludedLayouts(4);
        viewIndexMap.setIncludes(0
            , new String[] {}
            , new int[] {}
            , new int[] {Layouts.wifi_include_btn});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.common_title_tv, 2);
        viewIdMap.put(ViewIds.common_content_tv, 3);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WifiListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, viewIndexMap, viewIdMap));
    }
    private WifiListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button binding is read from slot 1, the content text from slot 3 and the title from
        // slot 2.
        super(bindingComponent, root, 1
            , (IncludeButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Makes this binding the button's parent, so the button's rebind requests are routed here.
        if (includeButton != null) {
            setContainedBinding(includeButton);
        }
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is set when the button binding reports a
                // change.
                dirtyFlags = 0x2L;
        }
        includeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button counts as pending for this binding.
        if (includeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included button; fieldId 0 means a change to the whole button
                // binding.
                return onChangeRefresh((IncludeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefresh(IncludeButtonBinding Refresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The button gets the same lifecycle owner, so its observers follow this binding's
        // lifecycle.
        includeButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The only work in a pass is flushing the button's own pending bindings.
        includeButton.executePendingBindings();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
