/*
 * Binds a layout whose only exposed view is a RecyclerView, stored once by the subclass
 * constructor along with the root and local field count.
 */
package app.cleanup.res.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppDispatchers extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected AppDispatchers(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
