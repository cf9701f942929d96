/*
 * Holds the header, list and recommend sections of a clean fragment layout, and names which
 * section is to be shown and which hidden.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupFragmentTencentCleanBinding extends ViewDataBinding {
    public final RelativeLayout headerLayout;
    public final RelativeLayout listLayout;
    public final RelativeLayout recommendLayout;

    protected CleanupFragmentTencentCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, RelativeLayout listLayout, RelativeLayout recommendLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.recommendLayout = recommendLayout;
    }

    /**
     * The recommend section is the one to show; callers reach it without knowing which field holds
     * it.
     */
    public RelativeLayout getShowView() {
        return recommendLayout;
    }

    /**
     * The list section is the one to hide, the counterpart of getShowView.
     */
    public RelativeLayout getHideView() {
        return listLayout;
    }
}
