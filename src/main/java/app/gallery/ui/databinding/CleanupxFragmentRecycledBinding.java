/*
 * Declares the five views of the recycled fragment layout as public final fields, which subclasses
 * fill once through this constructor after looking the views up by id.
 */
package app.gallery.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CleanupxFragmentRecycledBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers need a cast for anything beyond View methods.
     */
    public final View checkbox;
    public final TextView container;
    public final RecyclerView recyclerView;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    protected CleanupxFragmentRecycledBinding(Object _bindingComponent, View _root, int _localFieldCount, View checkbox, TextView container, RecyclerView recyclerView, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.container = container;
        this.recyclerView = recyclerView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
