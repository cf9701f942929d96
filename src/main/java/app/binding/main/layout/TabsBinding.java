/*
 * Binds the tabs layout holding a tab strip, a shadow view and a view pager: the root's views are
 * mapped once, cast by slot into the base fields, the root is tagged with this binding, and
 * invalidateAll requests a rebind. With no variables or observable fields, executeBindings just
 * clears the flags.
 */
package app.binding.main.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.snzandroidbul.rigctseasy.tks.R;

import androidx.databinding.DataBindingComponent;
import lib.binding.res.BindingIds;

public class TabsBinding extends TabsBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static{
        // Slot 1 becomes the view pager, 2 the shadow and 3 the tab layout; slot 0 is the root.
        sViewsWithIds.put(R.id.hyd, 1);
        sViewsWithIds.put(R.id.f02, 2);
        sViewsWithIds.put(R.id.ov9, 3);
    }

    public TabsBinding(DataBindingComponent _bindingComponent, View _root) {
        // Size 4 is the root plus three ids; a changed id count needs a matching size here.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once from the root, so they can be passed to the base constructor.
    private TabsBinding(DataBindingComponent _bindingComponent, View _root, Object[] _any_vars) {
        super(_bindingComponent, _root, 0, (TabLayout)_any_vars[3], (View)_any_vars[2], (ViewPager)_any_vars[1]);
        rootLayout = (ConstraintLayout)_any_vars[0];
        rootLayout.setTag(null);
        // Stored so the binding can be looked up later from the root view.
        _root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock that guards dirtyFlags.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object var1, int var2) {
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

}
