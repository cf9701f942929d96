/*
 * Holds the five views of one bucket tile, a check icon, an image frame, a name text, a
 * placeholder and a thumbnail, as final fields set once by the subclass constructor.
 */
package app.cleanup.gallery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BucketBinding extends ViewDataBinding {
    public final ImageView checkIcon;
    public final FrameLayout image;
    public final TextView nameText;
    public final ImageView placeholder;
    public final ImageView thumbnail;

    /**
     * Each view is stored exactly as passed, with no lookup; the root and local field count go
     * straight to ViewDataBinding.
     */
    protected BucketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon, FrameLayout image, TextView nameText, ImageView placeholder, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.image = image;
        this.nameText = nameText;
        this.placeholder = placeholder;
        this.thumbnail = thumbnail;
    }
}
