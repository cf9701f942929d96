/*
 * Base binding for the wifi_view_float_gold layout that exposes its countdown view. inflate
 * delegates to DataBindingUtil, which creates the concrete binding class registered for that
 * layout resource.
 */
package app.databinding.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.module.wifi.widget.FloatCountdownView;

public abstract class AbstractFloatCountdownBinding extends ViewDataBinding {
    public static final int NONE;
    public final FloatCountdownView countdownView;

    static {
        NONE = 0;
    }

    public AbstractFloatCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , FloatCountdownView countdownView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
    }

    /**
     * attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
     * root.
     */
    public static AbstractFloatCountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, app.module.wifi.core.LayoutResources.wifi_view_float_gold, root, attachToRoot);
    }

}
