/*
 * An abstract data-binding holder for an ad card layout that gives direct references to the card's
 * button, description, icon, logo, title, container frame and root view. The subclass maps the
 * inflated views and passes them in through the constructor, and after that the final fields never
 * change. The constructor takes its views in a different order than the fields are declared, so
 * callers must match by parameter name.
 */
package app.sdk.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdCardBinding extends ViewDataBinding {
    public final static int NO_ID = 0;
    public final TextView adButton;
    public final TextView descText;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final TextView titleText;
    public final FrameLayout container;
    public final ConstraintLayout root;

    public AdCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adButton, TextView descText, ImageView iconImage, ImageView logoImage, TextView titleText, FrameLayout container, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adButton = adButton;
        this.descText = descText;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.container = container;
        this.root = root;
    }
}
