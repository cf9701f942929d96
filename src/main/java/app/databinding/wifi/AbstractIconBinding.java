package app.databinding.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView iconView;

    static {
        NONE = 0;
    }

    public AbstractIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView holderItemLeftIcon
        , ImageView arrowView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

}
