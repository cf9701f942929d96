/*
 * Base binding for the large gift dialog layout. A subclass constructor hands in the dialog's
 * views, and inflate creates the view tree from that layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import com.vellafen.vest.blue47wifi.R;

public abstract class LibcommonFragmentGiftBigDialogBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView amountText;
    public final TextView centerButton;
    public final TextView closeButton;
    /**
     * The coin balance is the lib-common gold view rather than a plain text view.
     */
    public final MySelfGoldView coinBalance;
    public final TextView dismissButton;
    /**
     * layout is a LinearLayout inside the dialog, separate from the ad container frame.
     */
    public final LinearLayout layout;

    protected LibcommonFragmentGiftBigDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView amountText, TextView centerButton, TextView closeButton, MySelfGoldView coinBalance, TextView dismissButton, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.amountText = amountText;
        this.centerButton = centerButton;
        this.closeButton = closeButton;
        this.coinBalance = coinBalance;
        this.dismissButton = dismissButton;
        this.layout = layout;
    }

    public static LibcommonFragmentGiftBigDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding class built for this layout id, so the
        // object is a subclass of this one. With attachToRoot true, the inflated view is also
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_gift_big_dialog, root, attachToRoot);
    }
}
