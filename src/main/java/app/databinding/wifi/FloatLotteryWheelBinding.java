/*
 * Abstract binding for a layout that declares no views or variables of its own. The static inflate
 * method is the way to create one from its layout resource.
 */
package app.databinding.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.module.wifi.core.LayoutResources;

public abstract class FloatLotteryWheelBinding extends ViewDataBinding {

    protected FloatLotteryWheelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FloatLotteryWheelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding its mapper registers for this layout. A given root
        // supplies layout params, and with attachToRoot true the inflated views are also added to
        // it.
        return DataBindingUtil.inflate(inflater, LayoutResources.wifi_view_float_lottery_wheel, root, attachToRoot);
    }
}
