/*
 * Abstract subclass of WifiFragmentDetailBinding that adds no fields or behaviour. Its public
 * constructor passes every argument, including the included header binding, to the superclass
 * unchanged and in the same order.
 */
package app.databinding.wifi;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.module.common.databinding.IncludeHeaderBinding;
import com.app.module.wifi.databinding.WifiFragmentDetailBinding;

public abstract class AbstractWifiDetailBinding extends WifiFragmentDetailBinding {

    public AbstractWifiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , RecyclerView recyclerView
        , View divider
        , IncludeHeaderBinding includeHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount, actionButton, recyclerView, divider, includeHeader);
    }
}
