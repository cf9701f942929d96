/*
 * Binds a detail screen whose root ConstraintLayout contains an included header plus, by id, a
 * divider, a recycler and a button. The constructor builds an IncludeHeaderBinding on the view it
 * finds by id in root. It attaches that binding as a contained binding, so the header's changes
 * reach this binding. This binding has no variables, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings mainly forward to the header.
 */
package app.databinding.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.module.common.Layouts;
import app.module.common.databinding.IncludeHeaderBinding;
import app.module.feature.wifi.ViewIds;

public class WifiDetailBinding extends AbstractWifiDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedBindingConfig;
    public static final SparseIntArray viewIndexMap;

    static {
        // Five slots, matching the array size given to mapBindings. The include has no tags or
        // slot indexes, so mapBindings stores nothing for the header, and the constructor creates
        // the header binding itself.
        includedBindingConfig = new ViewDataBinding.IncludedLayouts(5);
        includedBindingConfig.setIncludes(0
            , new String[] {}
            , new int[] {}
            , new int[] {Layouts.open_include_header});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ViewIds.divider, 2);
        viewIndexMap.put(ViewIds.detail_recycler, 3);
        viewIndexMap.put(ViewIds.detail_btn, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WifiDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedBindingConfig, viewIndexMap));
    }
    private WifiDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button, recycler and divider come from slots 4, 3 and 2. onFieldChange treats local
        // id 0 as the header.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , new IncludeHeaderBinding(bindingComponent, root.findViewById(com.vellafen.vest.blue47wifi.R.id.toolbar_layout))
            );
        // setContainedBinding makes this binding the header's parent, so rebind requests from the
        // header go through this binding.
        if (includeHeader != null) {
            setContainedBinding(includeHeader);
        }
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full refresh also rebinds the included layout.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding.
        if (includeHeader.hasPendingBindings()) {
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
                return onChangeContentLayout((IncludeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(IncludeHeaderBinding ContentLayout, int fieldId) {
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
        // The header gets the same lifecycle owner, so its LiveData observation follows this
        // binding's lifecycle.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The only work in a pass is running the header's pending bindings.
        executeBindingsOn(includeHeader);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
