/*
 * An abstract binding base for a confirmation dialog layout. It holds an ad container, cancel and
 * delete containers, a close ImageView, and TextViews for the count, description, hint and
 * message, plus dismiss and OK buttons. The protected constructor hands the binding component,
 * root and local field count to ViewDataBinding and stores the ten views in public final fields,
 * and subclasses implement the binding hooks.
 */
package app.cleanup.album.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupxDialogRecycledConfirmBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final LinearLayout cancelContainer;
    public final ImageView closeButton;
    public final TextView countText;
    public final LinearLayout deleteContainer;
    public final TextView descriptionText;
    public final TextView dismissButton;
    public final TextView hintText;
    public final TextView messageText;
    public final TextView okButton;

    /**
     * The views are matched by position, so callers must pass them in this order. Swapping two
     * TextViews still compiles but mixes up their roles.
     */
    protected CleanupxDialogRecycledConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, LinearLayout cancelContainer, ImageView closeButton, TextView countText, LinearLayout deleteContainer, TextView descriptionText, TextView dismissButton, TextView hintText, TextView messageText, TextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.cancelContainer = cancelContainer;
        this.closeButton = closeButton;
        this.countText = countText;
        this.deleteContainer = deleteContainer;
        this.descriptionText = descriptionText;
        this.dismissButton = dismissButton;
        this.hintText = hintText;
        this.messageText = messageText;
        this.okButton = okButton;
    }
}
