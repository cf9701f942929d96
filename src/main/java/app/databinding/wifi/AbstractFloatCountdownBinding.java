package app.databinding.wifi;

import android.view.View;
import android.widget.ImageView;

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

}
