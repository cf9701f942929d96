/*
 * Abstract binding for the libcommon_dialog_award layout, holding eight views: an ad container,
 * amount, hint, price and submit texts, a count-down close view, the content layout and an open
 * image. The constructor stores each view as given with no checks, so a subclass decides which
 * view lands in which field.
 */
package app.module.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.vellafen.vest.blue47wifi.R;

public abstract class AwardDialogBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView addAmountText;
    public final CountDownCloseView closeView;
    public final LinearLayout contentLayout;
    public final TextView hintText;
    public final ImageView openImage;
    public final TextView priceText;
    public final TextView submitText;

    protected AwardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView addAmountText, CountDownCloseView closeView, LinearLayout contentLayout, TextView hintText, ImageView openImage, TextView priceText, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.addAmountText = addAmountText;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.openImage = openImage;
        this.priceText = priceText;
        this.submitText = submitText;
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which picks the concrete binding for the layout; the
        // generic result is cast to AwardDialogBinding on return, so a binding of another type
        // fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_award, root, attachToRoot);
    }
}
