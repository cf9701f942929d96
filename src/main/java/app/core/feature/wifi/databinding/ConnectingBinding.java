/*
 * Binding for a connecting row that exposes its progress bar, state icon and title text. setItem
 * is abstract, and mItem is a protected field left for subclasses to hold the ResourceEntry.
 */
package app.core.feature.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.ResourceEntry;

public abstract class ConnectingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ImageView stateIcon;
    public final TextView titleText;

    protected ResourceEntry mItem;

    protected ConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, ImageView stateIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.stateIcon = stateIcon;
        this.titleText = titleText;
    }

    /**
     * There is no default here, so each concrete binding decides how the entry reaches the views.
     */
    public abstract void setItem(ResourceEntry item);
}
