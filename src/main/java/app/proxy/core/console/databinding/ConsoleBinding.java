/*
 * Binding for the console layout that exposes its check box and list as fields; subclasses supply
 * the views already found, and inflate produces an instance from R.layout.ppp_layout_console.
 */
package app.proxy.core.console.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public abstract class ConsoleBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;

    protected ConsoleBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
    }

    /**
     * DataBindingUtil picks the concrete binding class for the layout; with attachToRoot true the
     * new view is added to root.
     */
    public static ConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console, root, attachToRoot);
    }
}
