/*
 * Holds the two views of a sort option row, a check image and a title text, stored final by the
 * subclass constructor together with the binding root.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupSortItemBinding extends ViewDataBinding {
    public final ImageView checkImage;
    public final TextView titleText;

    protected CleanupSortItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.titleText = titleText;
    }
}
