/*
 * Abstract binding that holds the toolbar of the pi__layout_web_toolbar layout; the subclass
 * constructor, as in PipeLayoutWebToolbarBinding, supplies the toolbar.
 */
package app.module.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public abstract class PiLayoutWebToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected PiLayoutWebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public static PiLayoutWebToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is cast to this type on return.
        return DataBindingUtil.inflate(inflater, R.layout.pi__layout_web_toolbar, root, attachToRoot);
    }
}
