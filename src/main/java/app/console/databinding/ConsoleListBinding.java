/*
 * Binding for the ppp_layout_console_list layout that holds its RecyclerView and a bindable title.
 * getTitle returns mTitle, which stays null until a setTitle implementation stores a value.
 * inflate builds the binding through DataBindingUtil.
 */
package app.console.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public abstract class ConsoleListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected String mTitle;

    protected ConsoleListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public static ConsoleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console_list, root, attachToRoot);
    }
}
