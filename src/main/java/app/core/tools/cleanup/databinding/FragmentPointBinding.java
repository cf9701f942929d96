/*
 * Base binding for the cleanup point fragment layout. It holds two text views and a recycler view,
 * all handed in by a subclass constructor. The local field count goes straight to ViewDataBinding.
 */
package app.core.tools.cleanup.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPointBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView hintText;
    public final RecyclerView recyclerView;

    protected FragmentPointBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView hintText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.hintText = hintText;
        this.recyclerView = recyclerView;
    }
}
