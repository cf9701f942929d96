/*
 * A hand-written binding for a layout with a title, a subtitle and a RecyclerView, each found by
 * id once, in the constructor. It tracks no observable fields, as the zero passed to the
 * superclass shows, and every override does nothing or returns false.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class TaskBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;

    public TaskBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        // The RecyclerView still needs an adapter and a layout manager before it shows any rows.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    protected void executeBindings() {
    }
}
