/*
 * Abstract binding for pi__layout_web_embed with a frame container and a toolbar;
 * PipeLayoutWebEmbedBinding fills both from its id table.
 */
package app.module.res.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public abstract class WebEmbedBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final Toolbar toolbar;

    protected WebEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    public static WebEmbedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding DataBindingUtil maps to that layout, cast to WebEmbedBinding.
        return DataBindingUtil.inflate(inflater, R.layout.pi__layout_web_embed, root, attachToRoot);
    }
}
