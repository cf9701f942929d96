/*
 * Binding for the scenes task layout, exposing its list and status text. inflate and bind both go
 * through DataBindingUtil with that one layout, so the object they return is whatever concrete
 * class data binding registers for that layout, cast to this type.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentScenesTaskBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView statusText;

    protected FragmentScenesTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated view is added to root; when
     * false, root only supplies layout parameters.
     */
    public static FragmentScenesTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_task, root, attachToRoot);
    }

    public static FragmentScenesTaskBinding bind(View view) {
        return (FragmentScenesTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_task);
    }
}
