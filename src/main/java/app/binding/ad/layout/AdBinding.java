package app.binding.ad.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ad.AdIds;
import lib.binding.BindingComponent;
import lib.binding.res.BindingIds;

public class AdBinding extends AdBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static{
        sViewsWithIds.put(AdIds.ad_pic, 1);
    }

    public AdBinding(BindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the root, so they can be passed to the base constructor.
    private AdBinding(BindingComponent _bindingComponent, View _root, Object[] _any_vars) {
        super(_bindingComponent, _root, 0, (ImageView)_any_vars[1]);
        rootLayout = (ConstraintLayout)_any_vars[0];
        rootLayout.setTag(null);
        _root.setTag(BindingIds.dataBinding, this);
        oO0000O();
    }

    @Override
    public boolean o0OOoO0O() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void oO0000O() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        o00oo0();
    }

    @Override
    public boolean onFieldChange(int index, Object var1, int var2) {
        return false;
    }

    @Override
    public void ooOOoOo0(){
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

}
