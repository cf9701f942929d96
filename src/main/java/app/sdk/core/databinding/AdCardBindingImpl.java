/*
 * A concrete binding for the ad card. It maps the card's views by id into a seven-slot array,
 * hands them to the abstract holder, tags the view with itself and schedules a first rebind. The
 * layout declares no variables or observed fields, so rebinding only clears the dirty flag.
 */
package app.sdk.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class AdCardBindingImpl extends AdCardBinding {
    /**
     * Each view id maps to its slot in the bindings array. Slot 0 is not listed and is read below
     * as the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.sdk.core.ViewIds.container_layout, 1);
        VIEW_IDS.put(app.sdk.core.ViewIds.ad_icon_iv, 2);
        VIEW_IDS.put(app.sdk.core.ViewIds.ad_btn, 3);
        VIEW_IDS.put(app.sdk.core.ViewIds.ad_title_tv, 4);
        VIEW_IDS.put(app.sdk.core.ViewIds.ad_desc_tv, 5);
        VIEW_IDS.put(app.sdk.core.ViewIds.ad_logo_iv, 6);
    }

    /**
     * The flag starts at -1 so every bit counts as dirty until the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1L;

    public AdCardBindingImpl(DataBindingComponent bindingComponent,
                             View view) {
        // The array size of 7 covers the root plus the six ids listed above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    private AdCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots follow VIEW_IDS: 3 is the button, 5 the description, 2 the icon, 6 the logo, 4
        // the title and 1 the container.
        super(bindingComponent, view, 0,
                (TextView) bindings[3],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (TextView) bindings[4],
                (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        // The binding is stored on the view under the data-binding tag key so it can be found from
        // the view later.
        view.setTag(lib.binding.res.BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the only step. Afterwards
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The binding is marked pending under the lock, and the rebind is requested outside
            // the lock.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
