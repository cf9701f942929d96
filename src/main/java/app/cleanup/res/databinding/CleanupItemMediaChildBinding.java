/*
 * Holds one media child cell's views, an overlay, a select box image, a shadow image and a size
 * text, each kept final after the subclass constructor sets it.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupItemMediaChildBinding extends ViewDataBinding {
    public final View overlay;
    public final ImageView selectBox;
    public final ImageView shadowView;
    public final TextView sizeView;

    protected CleanupItemMediaChildBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay, ImageView selectBox, ImageView shadowView, TextView sizeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.selectBox = selectBox;
        this.shadowView = shadowView;
        this.sizeView = sizeView;
    }
}
